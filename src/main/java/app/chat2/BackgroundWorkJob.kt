package app.chat2

import app.chat.BrokenMessageCleaner
import hi.j0_2
import kotlinx.coroutines.withContext

class BackgroundWorkJob(private val owner: AiChatFragment) {
    suspend fun run() {
        AiChatFragment.INITIAL_MODE
        val localRepo = owner.getChatRepository()
        // Cleaning runs on j0_2.b, not the caller's dispatcher; run suspends until it finishes.
        withContext(j0_2.b) {
            BrokenMessageCleaner(localRepo).invoke()
        }
    }
}
