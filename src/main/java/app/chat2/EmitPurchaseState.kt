/*
 * Builds a BuyWithGoogle request from the user token, the Purchase's token, the selected base plan
 * and a loading text, then dispatches it.
 */
package app.chat2

import com.mellavo.camerastudy.R
import app.request.BuyWithGoogle
import com.android.billingclient.api.Purchase

suspend fun emitPurchaseState(owner: ProductController, purchase: Purchase) {
    val viewModel = owner.getViewModel()
    val authToken = owner.logonRepo.loadUserToken()
    val purchaseToken = purchase.purchaseToken
    // Null when no package is selected, and sent on as null.
    val basePlanId = owner.selectedPackage?.basePlanId
    val text = owner.requireContext().resources.getString(R.string.purchase_loading)

    viewModel.dispatch(
        BuyWithGoogle(
            authToken,
            purchaseToken,
            basePlanId,
            text
        )
    )
}
