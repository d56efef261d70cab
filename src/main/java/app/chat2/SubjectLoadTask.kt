package app.chat2

class SubjectLoadTask(private val fragment: SettingsController) {
    suspend fun load() {
        // Suspends for as long as collection lasts, and every state goes to
        // SubjectResultCollector.
        fragment.chatViewModel.stateFlow.collect(SubjectResultCollector(fragment))
    }
}
