package app.chat2

import app.request.RequestForSubjectsHistory

/**
 * Reads the auth token fresh on each call, then asks chatViewModel for subjects history.
 */
suspend fun emitTextState(owner: HistoryAiFragmment) {
    val viewModel = owner.chatViewModel
    val authToken = owner.createRequestMap().authToken()
    viewModel.dispatch(RequestForSubjectsHistory(authToken))
}
