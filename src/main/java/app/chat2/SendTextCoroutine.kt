package app.chat2

import app.request.SendFirstAIQuestionReqest

suspend fun sendText(owner: AiChatFragment) {
    // The cast throws if loadUserToken returns null or a non-String.
    val s = owner.logonRepo.loadUserToken() as String
    val i = AiChatFragment.INITIAL_MODE
    owner.viewModel.dispatch(SendFirstAIQuestionReqest(s))
}
