package app.chat2

import app.request.BuyWithPackageRequest
import com.mellavo.camerastudy.R

suspend fun PaymentFragment.fetchAndPostMessageCoroutine(packageId: Int) {
    // The purchase request carries the stored token and a localized loading text.
    getViewModel().dispatch(
        BuyWithPackageRequest(
            packageId,
            getLogonRepo().loadToken(),
            getString(R.string.loading)
        )
    )
}
