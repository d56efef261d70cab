package app.chat2

import app.request.SendTitleRequest

/** Shows the cached header and asks for the subjects of the learning suggestion page. */
class LearnSuggestLoadTask(private val fragment: LearnSuggestFragment) {
    suspend fun run() {
        fragment.fetchSuggestion()
        fragment.historyViewModel.dispatch(SendTitleRequest(fragment.logonRepo.loadUserToken()))
    }
}
