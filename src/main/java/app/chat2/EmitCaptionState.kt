/*
 * Loads the user token, then dispatches a RequestCaption carrying it.
 */
package app.chat2

import app.request.RequestCaption

suspend fun emitCaptionState(owner: AiChatFragment) {
    val viewModel = owner.viewModel
    val authToken = owner.logonRepo.loadUserToken()
    viewModel.dispatch(RequestCaption(authToken))
}
