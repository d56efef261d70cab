package app.chat2

/** Hands the navigation events of the learning suggestion page to HomeStateCollector (index 0). */
class LearnSuggestEventTask(private val fragment: LearnSuggestFragment) {
    suspend fun run() {
        fragment.collectFlowCoroutine5()
    }
}
