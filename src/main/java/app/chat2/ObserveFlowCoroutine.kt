/*
 * Feeds the history view model's stateFlow into a HistoryCollector built with the fragment and 0,
 * and exposes that as a launch block.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.request.ChatEventHandler

// Collects until the coroutine is cancelled.
suspend fun observeFlowCoroutine(owner: AiHistoryFragment): Nothing {
    (owner.historyViewModel.value as ChatEventHandler).stateFlow.collect(HistoryCollector(owner, 0))
}

/**
 * The continuation argument is not stored.
 */
class ObserveFlowCoroutine(private val owner: AiHistoryFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeFlowCoroutine(owner)
    }
}
