/*
 * Loads the user token and dispatches a first-question request carrying it to the view model.
 */
package app.chat2

import app.request.SendFirstAIQuestionReqest

private suspend fun AiChatFragment.chatRequest() {
    val token = appDataManager.loadUserToken()

    viewModel.dispatch(SendFirstAIQuestionReqest(token))
}
