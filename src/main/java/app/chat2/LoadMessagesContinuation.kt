package app.chat2

import app.request.RequestPackageInformationEvent
import com.mellavo.camerastudy.MainActivity

private suspend fun PaymentFragment.loadMessages() {
    val packages = (requireActivity() as MainActivity).fragmentList
    // A cached list of two or more entries is bound directly; otherwise package information is
    // requested.
    if (packages != null && packages.size >= 2) {
        var fragmentList = (requireActivity() as MainActivity).fragmentList
        if (fragmentList == null || fragmentList.size < 2) {
            (requireActivity() as MainActivity).fragmentList = emptyList()
        }
        // Never null here, since the branch above assigns an empty list when the re-read is null.
        fragmentList = (requireActivity() as MainActivity).fragmentList!!

        bindPackages(fragmentList)             // Bind the packages to the UI
    } else {
        // Dispatch view model request
        getViewModel().dispatch(
            RequestPackageInformationEvent(
                logonRepo.loadUserToken()
            ) // Load UserInfo from LogonRepo
        )
    }
}

/** Launch block form of [loadMessages], as PaymentFragment.refreshContent starts it. */
class LoadMessagesContinuation(private val owner: PaymentFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = owner.loadMessages()
}
