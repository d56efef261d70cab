package app.chat2

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred

class ProductDetailsQueryJob(
    private val owner: ProductController,
    private val params: QueryProductDetailsParams,
) {
    suspend fun run(): ProductDetailsResult {
        val bc = owner.billingClient
        val deferred = CompletableDeferred<ProductDetailsResult>()
        // Completes the deferred once the billing client reports a result.
        // Failures arrive with an empty list, so the deferred still completes.
        bc.queryProductDetailsAsync(params) { result, list ->
            deferred.complete(ProductDetailsResult(result, list))
        }
        // Every path of the query reports through the callback above.
        return deferred.await()
    }
}
