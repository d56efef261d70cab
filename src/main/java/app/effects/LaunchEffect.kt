package app.effects

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal suspend fun LaunchEffect(
    scope: PointerInputScope,
    scope2: CoroutineScope,
    state1: MutableState<PressInteraction.Press?>,
    notifier: MutableInteractionSource?,
    tapState: State<() -> Unit>
) {
    val tapForwarder: (Offset) -> Unit = { tapState.value.invoke() }
    // Each press from detectTapGestures goes to CollectEffect, whose state updates are launched on
    // scope2 rather than on this scope.
    val collect: suspend (PressGestureScope, Offset) -> Unit = { tracker, position ->
        CollectEffect(tracker, position, scope2, state1, notifier)
    }
    // Keeps this function suspended until the tap loop and any children it starts have finished.
    coroutineScope {
        scope.detectTapGestures(
            onPress = { collect(this, it) },
            onTap = tapForwarder
        )
    }
}
