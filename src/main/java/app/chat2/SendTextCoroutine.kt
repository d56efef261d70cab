package app.chat2

import app.request.SendFirstAIQuestionReqest

suspend fun sendText(owner: AiChatFragment) {
    // The cast throws if loadUserToken returns null or a non-String.
    val token = owner.logonRepo.loadUserToken()
    val i = AiChatFragment.INITIAL_MODE
    owner.viewModel.dispatch(SendFirstAIQuestionReqest(token))
}
