package app.chat2

import app.request.RequestPackageInformationEvent
import com.mellavo.camerastudy.MainActivity

private suspend fun PaymentFragment.loadMessages() {
    val packages = (requireActivity() as MainActivity).packageList
    // A cached list of two or more entries is bound directly; otherwise package information is
    // requested.
    if (packages != null && packages.size >= 2) {
        var packageList = (requireActivity() as MainActivity).packageList
        if (packageList == null || packageList.size < 2) {
            (requireActivity() as MainActivity).packageList = emptyList()
        }
        // Never null here, since the branch above assigns an empty list when the re-read is null.
        packageList = (requireActivity() as MainActivity).packageList!!

        bindPackages(packageList)             // Bind the packages to the UI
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
