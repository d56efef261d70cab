/*
 * Tracks one press: launches StateUpdateEffect on scope, suspends until the press ends, then
 * launches StateClearEffect with the outcome.
 */
package app.effects

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CollectEffect(
    currentOffsetResolver: PressGestureScope,
    offset: Offset,
    scope: CoroutineScope,
    state: MutableState<PressInteraction.Press?>,
    notifier: MutableInteractionSource?
) {
    scope.launch {
        StateUpdateEffect(state,offset,notifier)
    }
    // True when the pointer was released, false when the gesture was cancelled; StateClearEffect
    // turns this into Release or Cancel.
    val isStartDrag = currentOffsetResolver.tryAwaitRelease()
    scope.launch {
        StateClearEffect(state,isStartDrag,notifier)
    }
}
