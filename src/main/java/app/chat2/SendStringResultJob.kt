/*
 * Loads the user token and dispatches RequestChatHistoryDeleteAll with it through the chat view
 * model taken from the history fragment.
 */
package app.chat2

import app.request.RequestChatHistoryDeleteAll

class SendStringResultJob(private val owner: AiHistoryFragment) {
    suspend fun run() {
        val mainViewModel = AiHistoryFragment.getChatViewModel(owner)
        val logonRepository = owner.logonRepo
        val token = logonRepository.loadUserToken()
        mainViewModel.dispatch(RequestChatHistoryDeleteAll(token))
    }
}
