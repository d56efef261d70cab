package app.chat2

import app.request.RequestUserPoints
import app.request.StudyViewModel

suspend fun emitQueryState(owner: RefreshableListFragment) {
    val viewModel = owner.`settingsViewModel$delegate`.value as StudyViewModel
    val authToken = owner.logonRepo.loadUserInfo()
    val type = owner.arguments?.getInt("query_key", -1) ?: -1
    // The page increments before dispatch, so page 0 requests 1; a missing query_key sends -1.
    viewModel.dispatch(RequestUserPoints(authToken, type, ++owner.page))
}
