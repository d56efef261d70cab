package app.chat2

import app.request.SendForRegenerateRequest

suspend fun postAnswer(owner: AiChatFragment) {
    val s = owner.getLogonRepo().loadUserInfo() as String
    val i = AiChatFragment.INITIAL_MODE
    // Sends the same regenerate request as postText.
    owner.getViewModel().dispatch(SendForRegenerateRequest(s))
}
