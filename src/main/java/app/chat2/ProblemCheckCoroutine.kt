/*
 * Handles a tapped history item by checking on the IO dispatcher whether the repository has
 * messages for its problem ID. It then either dispatches navigation from history to the AI chat
 * for that problem or shows a not-solved toast. The class captures the fragment and item so the
 * check runs as a launch block.
 */
package app.chat2

import app.chat.HasMessagesCoroutine
import app.chat.UserRepositoryHolder
import app.request.ChatEventHandler
import app.request.NavigationFromItemHistoryToAIChat
import app.settings.ToastHelper
import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.http.bean.HistoryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend inline fun HistoryFragment.ProblemCheckCoroutine(
    temp: HistoryItem
) {
    val repository = loadingLazy.value as UserRepositoryHolder
    val problemId = temp.problem_id
    // Only the lookup runs on IO; the navigation or toast after it resumes on the caller's
    // dispatcher.
    withContext(Dispatchers.IO) {
        HasMessagesCoroutine(
            repository, problemId
        )
    }.apply {
        // Any result other than true shows the toast.
        when (this) {
            true -> (recordViewModel.value as ChatEventHandler).dispatch(
                NavigationFromItemHistoryToAIChat(temp.problem_id.toLong())
            )
            else -> ToastHelper.showToastForContext(
                this@ProblemCheckCoroutine, getString(R.string.err_notSolveQuestion)
            )
        }
    }
}

/** Launch block form of [ProblemCheckCoroutine], as a tap on a history row (ItemHolder) starts it. */
class ProblemCheckCoroutine(private val owner: HistoryFragment, private val item: HistoryItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.ProblemCheckCoroutine(item)
    }
}
