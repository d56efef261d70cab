package app.chat2

import app.request.SendTextQuestionRequest

class NamedEventJob(
    private val owner: AiChatFragment,
    private val name: String,
) {
    suspend fun run() {
        val logonRepository = owner.getLogonRepo()
        val userName = logonRepository.loadUserInfo()
        val mode = AiChatFragment.INITIAL_MODE
        // Dispatches a text-question request carrying name first, then the loaded user name.
        owner.getViewModel().dispatch(SendTextQuestionRequest(name, userName))
    }
}
