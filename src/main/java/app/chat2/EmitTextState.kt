package app.chat2

import app.request.RequestForSubjectsHistory

/**
 * Reads the auth token fresh on each call, then asks the chat view model for subjects history.
 */
suspend fun emitTextState(owner: AiHistoryFragment) {
    val viewModel = AiHistoryFragment.getChatViewModel(owner)
    val authToken = owner.logonRepo.loadUserInfo()
    viewModel.dispatch(RequestForSubjectsHistory(authToken))
}
