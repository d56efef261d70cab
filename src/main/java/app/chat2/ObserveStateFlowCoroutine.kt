package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.response.handlers.ResponseDispatcher

// Collects until the coroutine is cancelled.
suspend fun observeStateFlowCoroutine(owner: ImageInputFragment): Nothing {
    // Never returns normally; the shared ResponseDispatcher gets 8 and this fragment.
    owner.viewModel.stateFlow.collect(ResponseDispatcher(8, owner))
}

class ObserveStateFlowCoroutine(private val owner: ImageInputFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeStateFlowCoroutine(owner)
    }
}
