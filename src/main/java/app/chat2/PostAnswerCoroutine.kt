/*
 * Sends the view model a regenerate request carrying the user's token.
 */
package app.chat2

import app.request.SendForRegenerate

suspend fun postAnswer(owner: AiChatFragment) {
    val token = owner.logonRepo.loadUserToken()
    val i = AiChatFragment.INITIAL_MODE
    owner.viewModel.dispatch(SendForRegenerate(token))
}
