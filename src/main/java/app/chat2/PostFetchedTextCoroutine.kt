/*
 * Dispatches an end-question request built from the stored user token through the fragment's
 * viewModel.
 */
package app.chat2

import app.request.SendEndQuestionQuestionReqest

private inline suspend fun AiChatFragment.PostFetchedTextCoroutine() { 
    viewModel.dispatch(SendEndQuestionQuestionReqest(logonRepo.loadUserToken()))
}
