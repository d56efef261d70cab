/*
 * Resets pending history, the typewriter and the last answer view, then sends any non-blank
 * question with newlines removed on lifecycleScope.
 */
package app.chat2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

suspend fun AiChatFragment.submitQuestion(value: String) {
    // When this check is true, the limit screen is shown and no chat state is touched.
    if (checkTimeIsOver()) {
        showFreeTimesOverFragment()
        return
    }
    clearHistoryIfPending()
    stopTypewriter(true)
    if (chatAdapter != null) chatAdapter!!.resetLastAnswerView()
    if (!value.isBlank()) {
        // For example, "a\nb" becomes "ab", which is stored as "[question[ab]question]".
        val s1 = value.replace("\n", "")
        lastUserQuestion = "[question[$s1]question]"
        if (chatAdapter != null) {
            chatAdapter!!.resetState()
        }
        lifecycleScope.launch {
            sendQuestionMessageCoroutine(s1)
        }
    }
}
