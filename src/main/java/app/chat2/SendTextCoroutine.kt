package app.chat2

import app.request.SendFirstAiQuestionRequest

suspend fun sendText(owner: AiChatFragment) {
    // The cast throws if loadUserInfo returns null or a non-String.
    val s = owner.getLogonRepo().loadUserInfo() as String
    val i = AiChatFragment.INITIAL_MODE
    owner.getViewModel().dispatch(SendFirstAiQuestionRequest(s))
}
