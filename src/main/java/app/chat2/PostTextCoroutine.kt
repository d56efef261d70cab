/*
 * Dispatches SendForRegenerate with the stored user token, as postAnswer does.
 */
package app.chat2

import app.request.SendForRegenerate

suspend fun postText(owner: AiChatFragment) {
    val token = owner.logonRepo.loadUserToken()
    val i = AiChatFragment.INITIAL_MODE
    owner.viewModel.dispatch(SendForRegenerate(token))
}
