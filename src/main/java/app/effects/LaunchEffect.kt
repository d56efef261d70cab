package app.effects

import app.geometry.Position
import app.gestures.PressTracker
import app.gestures.TapForwarder
import app.gestures.runTapLoop
import app.interaction.InteractionNotifier
import app.pointer.PointerScope
import app.state.MutableCell
import app.state.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal suspend fun LaunchEffect(
    scope: PointerScope,
    scope2: CoroutineScope,
    state1: MutableCell,
    notifier: InteractionNotifier?,
    tapState: ValueHolder
) {
    val tapForwarder = TapForwarder(tapState, 1)
    val currentOffsetResolver = PressTracker(scope)
    // Each press from runTapLoop goes to CollectEffect, whose state updates are launched on scope2
    // rather than on this scope.
    val collect: suspend (PressTracker, Position) -> Unit = { tracker, position ->
        CollectEffect(tracker, position, scope2, state1, notifier)
    }
    // Keeps this function suspended until runTapLoop and any children it starts have finished.
    coroutineScope {
        runTapLoop(
            scope,
            collect,
            tapForwarder,
            currentOffsetResolver
        )
    }
}
