/*
 * Regenerates the last chat answer: it returns early once free time is over, resets the answer
 * view and typewriter, deletes the last stored message on the IO dispatcher, takes the latest
 * remaining non-divider message as the question, and dispatches a regenerate request with the
 * saved token.
 */
package app.chat2

import app.chat.deleteLastChatMessageCoroutine
import app.chat.LatestNonDividerMessageQuery
import app.actions.ChatActions
import app.request.SendForRegenerate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    internal suspend fun chatReplyCoroutine(chat: AiChatFragment) {
        if (chat.checkTimeIsOver()) {
            chat.showFreeTimesOverFragment()
            return
        }
        ChatActions.prepare(chat)
        ChatActions.pause(200)

        chat.clearHistoryIfPending()

        chat.stopTypewriter(false)

        // 先恢复回答视图，再取打字机容器
        chat.chatAdapter?.resetLastAnswerView()

        // Keeps a typewriter view that is already assigned and falls back to the adapter's current
        // answer container only when none is set.
        if (chat.typewriterView == null) {
            chat.typewriterView = chat.chatAdapter?.currentAnswerContainer
        }

        chat.typewriterView?.showCachedViews()

        // withContext waits, so the query below starts only after the last message is deleted.
        withContext(Dispatchers.IO) { deleteLastChatMessageCoroutine(chat.chatRepository) }

        val userMessage = withContext(Dispatchers.IO) { LatestNonDividerMessageQuery(chat.chatRepository).latestNonDivider() }

        // Throws NullPointerException when no non-divider message remains after the deletion.
        chat.lastUserQuestion = userMessage!!.message_content

        val viewModel = chat.viewModel
        val token = chat.appDataManager.loadUserToken()
        viewModel.dispatch(SendForRegenerate(token))
    }
