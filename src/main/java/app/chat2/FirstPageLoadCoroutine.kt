package app.chat2

import app.request.RequestUserPoints
import app.request.StudyViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of RefreshableListFragment.loadFirstPage: requests the page the fragment holds
 * (loadFirstPage has just set it to 1), as requestNextPointsPage does for the next page.
 */
class FirstPageLoadCoroutine(private val owner: RefreshableListFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: RefreshableListFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = owner.`settingsViewModel$delegate`.value as StudyViewModel
        val authToken = owner.logonRepo.loadUserToken()
        val type = owner.arguments?.getInt("query_key", -1) ?: -1
        viewModel.dispatch(RequestUserPoints(authToken, type, owner.page))
    }
}
