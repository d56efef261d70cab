package app.chat2

import app.request.SendShowAnswerNowReqest

suspend fun postHint(owner: AiChatFragment) {
    val token = owner.logonRepo.loadUserToken()
    val i = AiChatFragment.INITIAL_MODE
    // The cast throws before dispatch unless loadUserToken returns a String.
    owner.viewModel.dispatch(SendShowAnswerNowReqest(token))
}
