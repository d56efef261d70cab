/*
 * Passes the chat fragment to ChatActions.initStorage and suspends until it returns.
 */
package app.chat2

import app.actions.ChatActions

class InitStorageJob(private val owner: AiChatFragment) {
    suspend fun run() {
        ChatActions.initStorage(owner)
    }
}
