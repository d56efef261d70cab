package purchase

import androidx.lifecycle.lifecycleScope
import app.chat2.ProductController
import app.chat2.emitPurchaseState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.launch

/**
 * Purchases listener of ProductController's billing client: each purchase the flow reports as OK
 * is sent to the backend for verification through emitPurchaseState. Other results are dropped.
 */
class PurchaseUpdateHandler(private val owner: ProductController) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            return
        }
        for (purchase in purchases) {
            owner.lifecycleScope.launch { emitPurchaseState(owner, purchase) }
        }
    }
}
