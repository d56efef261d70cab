/*
 * Reloads the stored chat history, then refreshes the chat input state.
 */
package app.chat2

import app.actions.ChatActions

class FinishLoadTask(private val repository: AiChatFragment) {

    suspend fun finish() {
        repository.restoreHistory(true)
        ChatActions.refreshInputState(repository)
    }
}
