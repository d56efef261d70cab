package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun loadFlowCoroutine(owner: ImageInputFragment) {
    // This is the event flow, not the state flow; it returns only if the flow completes.
    owner.viewModel.eventFlow.collect(AccountEventCollector)
}

/** The launch-block form of loadFlowCoroutine, as ParallelLaunchSuspend starts it. */
class LoadFlowCoroutine(private val owner: ImageInputFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadFlowCoroutine(owner)
    }
}

/** Events of the feedback dialog (ImageInputFragment). Nothing in the tree says what they change, so none is acted on. */
object AccountEventCollector : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
