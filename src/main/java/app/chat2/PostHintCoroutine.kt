package app.chat2

import app.request.SendShowAnswerNowReqest

suspend fun postHint(owner: AiChatFragment) {
    val s = owner.logonRepo.loadUserToken() as String
    val i = AiChatFragment.INITIAL_MODE
    // The cast throws before dispatch unless loadUserToken returns a String.
    owner.viewModel.dispatch(SendShowAnswerNowReqest(s))
}
