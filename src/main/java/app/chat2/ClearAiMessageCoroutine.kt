/*
 * Hides the chat's pending-reply indicators once the newest shown AI message is the one found by a
 * time-based lookup run on the IO dispatcher. When isBusy is false it only hides the loading view.
 * ClearAiMessageCoroutine wraps the same call as a launch block.
 */
package app.chat2

import android.view.View
import app.chat.MessageByTimeFinder
import com.mellavo.camerastudy.http.bean.AIMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AiChatFragment.clearAiMessage() {
    if (!isBusy) {
        binding.loadingView?.setVisibility(View.GONE)
        return
    }

    // Expects a non-empty list ending in an AIMessage. last() throws on an empty list, and the
    // cast throws for any other type.
    val current = messages.last() as AIMessage
    val messageId = current.message_id

    val chatRepository = this.chatRepository
    val found = withContext(Dispatchers.IO) {
        MessageByTimeFinder(chatRepository).findByTime()
    }
    // A null lookup leaves the views and isBusy unchanged.
    if (found == null) return

    if (messageId == found.message_id) {
        binding.loadingView?.setVisibility(View.GONE)
        isBusy = false
        binding.answerStatusView?.setVisibility(View.GONE)
        binding.messageList.scrollListener.scrolledDistance = 0
    }
}

/** clearAiMessage as a launch block, the form in which AutoLoadScrollListener starts it. */
class ClearAiMessageCoroutine(private val owner: AiChatFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: AiChatFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.clearAiMessage()
    }
}
