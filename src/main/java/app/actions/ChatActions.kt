package app.actions

import app.chat.ensureStartMessageCoroutine
import app.chat2.AiChatFragment

/**
 * Chat screen helpers used by AiChatFragment and the coroutines that work on it.
 */
object ChatActions {

    /** Ends the busy state of the chat input. */
    fun hideLoading(fragment: AiChatFragment) {
        fragment.isBusy = false
        refreshInputState(fragment)
    }

    /** The send button is active while the chat is not busy. */
    fun refreshInputState(fragment: AiChatFragment) {
        val binding = fragment.binding ?: return
        binding.sendButton.isActivated = !fragment.isBusy
    }

    /** Hands the fragment's current messages to the list adapter. */
    fun syncMessageList(fragment: AiChatFragment) {
        fragment.chatAdapter?.submitList(ArrayList(fragment.messages))
    }

    suspend fun afterDelay(fragment: AiChatFragment, delayMillis: Long) {
        kotlinx.coroutines.delay(delayMillis)
    }

    /** Scrolls the message list to its last row. */
    fun scrollToBottom(fragment: AiChatFragment) {
        val binding = fragment.binding ?: return
        val count = fragment.chatAdapter?.itemCount ?: 0
        if (count > 0) {
            binding.messageList.scrollToPosition(count - 1)
        }
    }

    /**
     * Returns true when the error was shown to the user and the caller must stop. No error code
     * in the app is shown this way, so this returns false.
     */
    suspend fun showErrorDialog(fragment: AiChatFragment, errorCode: Int, errorMsg: String?): Boolean {
        return false
    }

    /** Makes sure the user's stored chat holds at least its start message. */
    suspend fun initStorage(fragment: AiChatFragment) {
        ensureStartMessageCoroutine(fragment.chatRepository, fragment.logonRepo.loadUserId())
    }

    /** Marks the chat busy before a new request. */
    suspend fun prepare(fragment: AiChatFragment) {
        fragment.isBusy = true
        refreshInputState(fragment)
    }

    /** Shows the busy input (no send) while an answer runs; the answer's stream ids stay current. */
    suspend fun stop(fragment: AiChatFragment) {
        refreshInputState(fragment)
    }

    /** The list is brought in line with the fragment's messages. */
    @JvmStatic
    fun handleChatUpdate(fragment: AiChatFragment) {
        syncMessageList(fragment)
    }

    /** After a message is appended: input state refreshed, newest row in view. */
    fun onMessageAppended(fragment: AiChatFragment) {
        refreshInputState(fragment)
        scrollToBottom(fragment)
    }

    suspend fun pause(millis: Long) {
        kotlinx.coroutines.delay(millis)
    }

    suspend fun delay(millis: Long) {
        kotlinx.coroutines.delay(millis)
    }
}
