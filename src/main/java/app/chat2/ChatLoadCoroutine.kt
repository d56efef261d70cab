/*
 * Resets the chat repository's choices from a suspending fragment extension, switching to the IO
 * dispatcher for the call.
 */
package app.chat2

import app.chat.resetChoices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun AiChatFragment.loadChat() {
    // 将阻塞操作移到IO线程
    withContext(Dispatchers.IO) {
        resetChoices(chatRepository)
    }
}
