/*
 * Sends an end-question request with the stored user token to the chat view model.
 */
package app.chat2

import app.request.SendEndQuestionQuestionReqest

private suspend inline fun AiChatFragment.PostFetchedMessageCoroutine() { 
    viewModel.dispatch(SendEndQuestionQuestionReqest(logonRepo.loadUserToken()))
}
