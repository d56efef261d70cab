/*
 * Starts a package purchase by dispatching BuyWithPackageId with the saved user token and the
 * localized loading text.
 */
package app.chat2

import app.request.BuyWithPackageId
import com.mellavo.camerastudy.R

suspend fun PaymentFragment.fetchAndPostMessageCoroutine(packageId: Int) {
    getViewModel().dispatch(
        BuyWithPackageId(
            packageId,
            logonRepo.loadUserToken(),
            getString(R.string.loading)
        )
    )
}
