package app.chat2

import app.request.RequestUserPoints

suspend fun emitQueryState(owner: QuestionHistoryFragment) {
    val viewModel = owner.settingsViewModel
    val authToken = owner.createRequestMap().authToken()
    val type = owner.arguments?.getInt("query_key", -1) ?: -1
    // The page increments before dispatch, so page 0 requests 1; a missing query_key sends -1.
    viewModel.dispatch(RequestUserPoints(authToken, type, ++owner.page))
}
