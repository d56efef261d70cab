/*
 * Loads the user token and dispatches RequestForSubjectsHistory with it through the chat view
 * model taken from the history fragment.
 */
package app.chat2

import app.request.RequestForSubjectsHistory

class StringValueJob(private val owner: AiHistoryFragment) {
    suspend fun run() {
        val mainViewModel = AiHistoryFragment.getChatViewModel(owner)
        val logonRepository = owner.logonRepo
        val token = logonRepository.loadUserToken()
        mainViewModel.dispatch(RequestForSubjectsHistory(token))
    }
}
