package app.chat2

import app.ext.updateInputState

class FinishLoadTask(private val repository: AiChatFragment) {

    suspend fun finish() {
        // Messages are reloaded before the input state is updated.
        repository.reloadMessages()
        updateInputState(repository)
    }
}
