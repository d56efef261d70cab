package app.chat2

import app.request.SendForRegenerate

suspend fun postAnswer(owner: AiChatFragment) {
    val s = owner.logonRepo.loadUserToken() as String
    val i = AiChatFragment.INITIAL_MODE
    // Sends the same regenerate request as postText.
    owner.viewModel.dispatch(SendForRegenerate(s))
}
