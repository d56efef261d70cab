/*
 * Dispatches a points-practice request for the chat fragment when the given ids pass a check, and
 * wraps that call as a launch block.
 */
package app.chat2

import app.request.RequestUserPointsPractice
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun requestPointPractice(suggestId: Int, pointId: Int, owner: AiChatFragment) {
    // Both ids must pass. For example, suggestId 0 or pointId 0 skips the dispatch, while
    // suggestId 3 with pointId -2 goes ahead.
    if (suggestId > 0 && pointId != 0) {
        val viewModel = owner.viewModel
        val authToken = owner.logonRepo.loadUserToken()
        viewModel.dispatch(
            RequestUserPointsPractice(
                authToken,
                owner.learnSuggestId,
                owner.learnPointId
            )
        )
    }
}

/** The launch-block form of requestPointPractice, as DelayedLaunchTask starts it. */
class PageLoadCoroutine(
    private val suggestId: Int,
    private val pointId: Int,
    private val owner: AiChatFragment,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = requestPointPractice(suggestId, pointId, owner)
}
