/*
 * Asks historyViewModel for the next history page of queryKey, with the user token, as a launch
 * block.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.request.ChatActionHandler
import app.request.LoadHistoryAction

/**
 * pageNumber is pre-incremented, so from 1 the request asks for page 2, and the field already
 * holds 2 before any reply arrives.
 */
private suspend inline fun HistoryFragment.SendNumberedTextCoroutine() {
    (historyViewModel.value as ChatActionHandler).dispatch(
        LoadHistoryAction(
            logonRepo.loadUserToken(), queryKey, (++pageNumber)
        )
    )
}

class SendNumberedTextCoroutine(private val owner: HistoryFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.SendNumberedTextCoroutine()
    }
}
