/*
 * Requests the next page of user points for the list fragment, and offers that request as a launch
 * block.
 */
package app.chat2

import app.request.RequestUserPoints
import app.request.StudyViewModel

suspend fun requestNextPointsPage(owner: RefreshableListFragment) {
    val viewModel = owner.`settingsViewModel$delegate`.value as StudyViewModel
    val authToken = owner.logonRepo.loadUserToken()
    // Missing arguments or a missing key give -1.
    val type = owner.arguments?.getInt("query_key", -1) ?: -1
    // The pre-increment stores and sends the new page: with page 0, the request asks for page 1
    // and page stays 1.
    viewModel.dispatch(RequestUserPoints(authToken, type, ++owner.page))
}

/** Launch block form of [requestNextPointsPage], as RefreshListener starts it. */
class EmitQueryState(private val owner: RefreshableListFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: RefreshableListFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = requestNextPointsPage(owner)
}
