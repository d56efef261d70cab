/*
 * Loads the user token and dispatches SendEndQuestionQuestionReqest with it to the fragment's view
 * model.
 */
package app.chat2

import app.request.SendEndQuestionQuestionReqest

suspend fun requestEndQuestion(owner: AiChatFragment) {
    val viewModel = owner.viewModel
    val authToken = owner.logonRepo.loadUserToken()
    viewModel.dispatch(SendEndQuestionQuestionReqest(authToken))
}
