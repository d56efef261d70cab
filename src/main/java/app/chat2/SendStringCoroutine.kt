/*
 * Requests page 1 of history for owner.queryKey by dispatching a LoadHistoryAction with the stored
 * token.
 */
package app.chat2

import app.request.ChatActionHandler

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.request.LoadHistoryAction

class SendStringCoroutine(private val owner: HistoryFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: HistoryFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    /**
     * The view model value is cast to ChatActionHandler, so any other type throws
     * ClassCastException.
     */
    suspend operator fun invoke() {
        (owner.historyViewModel.value as ChatActionHandler).dispatch(
            LoadHistoryAction(
                owner.logonRepo.loadUserToken(),
                owner.queryKey,
                1
            )
        )
    }
}
