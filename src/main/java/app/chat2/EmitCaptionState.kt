package app.chat2

import app.request.RequestCaption

suspend fun emitCaptionState(owner: ChatFragmentBase) {
    val viewModel = owner.viewModel
    val authToken = owner.createRequestMap().authToken()
    // The caption request carries only the auth token, read fresh each call.
    viewModel.dispatch(RequestCaption(authToken))
}
