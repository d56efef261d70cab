package app.chat2

import app.request.SendForRegenerateRequest

suspend fun postText(owner: AiChatFragment) {
    val s = owner.getLogonRepo().loadUserInfo() as String
    val i = AiChatFragment.INITIAL_MODE
    // Sends the same regenerate request as postAnswer, keyed by user info.
    owner.getViewModel().dispatch(SendForRegenerateRequest(s))
}
