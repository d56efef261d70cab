/*
 * Dispatches a show-answer-now request carrying the stored user token.
 */
package app.chat2

import app.request.SendShowAnswerNowReqest

suspend fun AiChatFragment.loadData() {
    viewModel.dispatch(SendShowAnswerNowReqest(logonRepo.loadUserToken()))
}
