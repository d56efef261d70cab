package app.chat2

class CacheWarmupJob(private val owner: AiChatFragment) {
    suspend fun run() {
        // Delegates to the fragment's history loader; this job holds no state.
        owner.restoreHistory(true)
    }
}
