package app.chat2

import app.request.SendEndQuestionRequest

suspend fun emitLinkState(owner: ChatFragmentBase) {
    val viewModel = owner.viewModel
    val authToken = owner.createRequestMap().authToken()
    // Ends the current question; the request sends only the auth token.
    viewModel.dispatch(SendEndQuestionRequest(authToken))
}
