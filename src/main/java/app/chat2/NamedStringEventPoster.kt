/*
 * Dispatches a show-answer-now request, carrying the stored user token, to the fragment's view
 * model.
 */
package app.chat2

import app.request.SendShowAnswerNowReqest

class NamedStringEventPoster(private val viewModel: AiChatFragment) {
    suspend fun post() {
        viewModel.viewModel.dispatch(SendShowAnswerNowReqest(viewModel.logonRepo.loadUserToken()))
    }
}
