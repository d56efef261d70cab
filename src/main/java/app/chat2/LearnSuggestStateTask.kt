package app.chat2

/** Hands the subjects results of the chat view model to HomeStateCollector (index 2). */
class LearnSuggestStateTask(private val fragment: LearnSuggestFragment) {
    suspend fun run() {
        fragment.historyViewModel.stateFlow.collect(HomeStateCollector(fragment, 2))
    }
}
