/*
 * Runs cleanBrokenMessages on the fragment's chatRepository inside Dispatchers.IO, so the cleanup
 * is off the caller's thread while run suspends.
 */
package app.chat2

import app.chat.cleanBrokenMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundWorkJob(private val owner: AiChatFragment) {
    suspend fun run() {
        AiChatFragment.INITIAL_MODE
        val localRepo = owner.chatRepository
        withContext(Dispatchers.IO) {
            cleanBrokenMessages(localRepo)
        }
    }
}
