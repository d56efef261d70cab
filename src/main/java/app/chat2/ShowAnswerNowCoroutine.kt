/*
 * Handles the show-answer-now action. If free time is over, it shows the free-times-over screen.
 * Otherwise it resets the in-progress answer, appends a show-answer-now AI message and dispatches
 * the request.
 */
package app.chat2

import app.request.SendShowAnswerNowReqest
import app.settings.ToastHelper
import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.http.bean.AIMessageHelper

suspend fun AiChatFragment.ShowAnswerNowCoroutine() {
    if (checkTimeIsOver()) {
        this.showFreeTimesOverFragment()
        return
    }
    ToastHelper.showToastForContext(this, this.getString(R.string.ai_showAnswerNow))
    clearHistoryIfPending()
    stopTypewriter(markBroken = true)
    // Skipped when chatAdapter is null.
    chatAdapter?.resetLastAnswerView()
    AIMessageHelper.getAIMessage(
        loadMessageId(), "[[show_answer_now]]", logonRepo.loadUserId()
    ).apply { appendAiMessage(this, true) }
    viewModel.dispatch(SendShowAnswerNowReqest(logonRepo.loadUserToken()))
}
