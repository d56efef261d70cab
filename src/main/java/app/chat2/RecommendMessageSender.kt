/*
 * Sends a recommended-topic request into the chat. If free time is over, it shows that screen and
 * stops. Otherwise it resets the last answer view and the typewriter, appends a placeholder AI
 * message carrying "[[recommend]]", restores the history and dispatches RecommendSuggestAction
 * with the user token.
 */
package app.chat2

import com.mellavo.camerastudy.http.bean.AIMessageHelper
import app.chat.MessageByTimeFinder
import app.actions.ChatActions
import app.request.RecommendSuggestAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * RecommendMessageSender — 发送推荐话题消息并插入列表
 */
class RecommendMessageSender(private val repository: AiChatFragment) {

    suspend fun send() {
        if (repository.checkTimeIsOver()) { repository.showFreeTimesOverFragment(); return }
        repository.chatAdapter?.resetLastAnswerView()
        repository.stopTypewriter(true)
        val count = withContext(Dispatchers.IO) {
            MessageByTimeFinder(repository.chatRepository).findByTime()
        }
        // Share type 2 reloads the stored list and waits 200 ms before appending.
        if (count?.message_share_type == 2) {
            repository.restoreHistory(false)
            delay(200L)
        }
        // Read before the placeholder is appended, so the scroll below happens only when a stored
        // problem id above zero already existed.
        val hasLocal = repository.chatRepository.loadLastProblemId() > 0L
        repository.appendAiMessage(
            AIMessageHelper.getAIMessage(0L, "[[recommend]]",
                repository.logonRepo.loadUserId().toLong()
            ), true
        )
        if (hasLocal) {
            delay(10L)
            ChatActions.scrollToBottom(repository)
        }
        // Runs after the append, whether or not the list was reloaded for share type 2 above.
        repository.restoreHistory(true)
        repository.viewModel.dispatch(RecommendSuggestAction(repository.logonRepo.loadUserToken()))
    }
}
