package app.chat2

import app.request.SendShowAnswerNowRequest

suspend fun postHint(owner: AiChatFragment) {
    val s = owner.getLogonRepo().loadUserInfo() as String
    val i = AiChatFragment.INITIAL_MODE
    // The cast throws before dispatch unless loadUserInfo returns a String.
    owner.getViewModel().dispatch(SendShowAnswerNowRequest(s))
}
