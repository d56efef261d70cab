package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.collect.StateCollector

// Collects until the coroutine is cancelled.
suspend fun observeStateFlowCoroutine(owner: ImageInputFragment): Nothing {
    // Never returns normally; the shared StateCollector gets 8 and this fragment.
    owner.viewModel.stateFlow.collect(StateCollector(8, owner))
}

class ObserveStateFlowCoroutine(private val owner: ImageInputFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeStateFlowCoroutine(owner)
    }
}
