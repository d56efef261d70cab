package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by BillingResultListener once the billing client is connected: loads the subscription
 * plans of the VIP page.
 */
class StartSessionContinuation(private val owner: ProductController, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.loadProducts()
    }
}
