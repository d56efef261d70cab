package app.chat2

import app.request.RequestLearnTimeInformation
import app.request.RequestUserVipInfo
import com.mellavo.camerastudy.http.bean.LearnInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLearnInfo(owner: LearnStatsFragment) {
    val synced = owner.getLogonRepo().syncData()
    // When syncing fails, nothing is bound or dispatched.
    if (!synced) return

    val hasCount = withContext(Dispatchers.IO) { checkCountNonZero(owner.getDataRepo()) }
    // Learn info binds only on a non-zero count; both requests below go out regardless.
    if (hasCount) {
        val info = withContext(Dispatchers.IO) { learnInfo(owner.getDataRepo()) } as LearnInfo
        owner.bindLearnInfo(info)
    }
    val k1 = LearnStatsFragment.ZERO_VALUE
    // User info is reloaded for each request.
    owner.getViewModel().dispatch(RequestLearnTimeInformation(owner.getLogonRepo().loadUserInfo() as String))
    val k2 = LearnStatsFragment.ZERO_VALUE
    owner.getViewModel().dispatch(RequestUserVipInfo(owner.getLogonRepo().loadUserInfo() as String))
}
