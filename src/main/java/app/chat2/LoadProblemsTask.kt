package app.chat2

class LoadProblemsTask(private val repository: AiChatFragment) {

    /**
     * Delegates to loadChatMessages and keeps no state of its own.
     */
    suspend fun load() {
        repository.loadChatMessages()
    }
}
