/*
 * Shows cached learning stats, then asks the view model for fresh learning time and VIP data.
 * loadLearnInfo does nothing unless a user is logged in. The cached counts are read on IO and
 * bound only when the count check passes, and both requests are dispatched with the user token
 * either way. LearnInfoCoroutine runs it as a launch block.
 */
package app.chat2

import app.request.RequestLearnTimeInformation
import app.request.RequestUserVipInfo
import com.mellavo.camerastudy.http.bean.LearnInfo
import app.chat.checkCountNonZeroCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLearnInfo(owner: LearnStatsFragment) {
    val synced = owner.logonRepo.hasLoggedInUser()
    if (!synced) return

    val hasCount = withContext(Dispatchers.IO) { checkCountNonZeroCoroutine(owner.dataRepo) }
    if (hasCount) {
        // Copies the cached today, seven-day and total login-day values into a LearnInfo for
        // binding.
        val info = withContext(Dispatchers.IO) { owner.dataRepo.loadCache()?.let { LearnInfo(it.today, it.sevenDay, it.totalLoginDays) } } as LearnInfo
        LearnStatsFragment.bindLearnInfo(owner, info)
    }
    val k1 = LearnStatsFragment.ZERO_VALUE
    owner.getViewModel().dispatch(RequestLearnTimeInformation(owner.logonRepo.loadUserToken()))
    val k2 = LearnStatsFragment.ZERO_VALUE
    owner.getViewModel().dispatch(RequestUserVipInfo(owner.logonRepo.loadUserToken()))
}

/** Launch block form of [loadLearnInfo], as LearnStatsFragment and MenuClickListener start it. */
class LearnInfoCoroutine(private val owner: LearnStatsFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: LearnStatsFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        loadLearnInfo(owner)
    }
}
