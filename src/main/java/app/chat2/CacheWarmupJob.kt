package app.chat2

class CacheWarmupJob(private val owner: AiChatFragment) {
    suspend fun run() {
        // Delegates to the fragment's static loader; this job holds no state.
        AiChatFragment.loadHistory(owner)
    }
}
