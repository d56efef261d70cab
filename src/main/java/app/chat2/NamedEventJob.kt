/*
 * Loads the user token and dispatches a SendTextQuestion carrying the given name and that token to
 * the chat fragment's view model.
 */
package app.chat2

import app.request.SendTextQuestion

class NamedEventJob(
    private val owner: AiChatFragment,
    private val name: String,
) {
    suspend fun run() {
        val logonRepository = owner.logonRepo
        val token = logonRepository.loadUserToken()
        val mode = AiChatFragment.INITIAL_MODE
        owner.viewModel.dispatch(SendTextQuestion(name, token))
    }
}
