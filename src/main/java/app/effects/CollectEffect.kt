package app.effects

import app.geometry.Position
import app.gestures.PressTracker
import app.interaction.InteractionNotifier
import app.state.MutableCell
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CollectEffect(
    currentOffsetResolver: PressTracker,
    offset: Position,
    scope: CoroutineScope,
    state: MutableCell,
    notifier: InteractionNotifier?
) {
    // The press is reported in its own coroutine, so waiting for the end starts right away.
    scope.launch {
        StateUpdateEffect(state,offset,notifier)
    }
    // Suspends until the tracker reports the end. The result picks release or cancel.
    val isStartDrag = currentOffsetResolver.awaitEnd()
    scope.launch {
        StateClearEffect(state,isStartDrag,notifier)
    }
}
