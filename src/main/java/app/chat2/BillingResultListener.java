/*
 * Reacts to a billing result by starting a session coroutine in the controller's lifecycle scope,
 * and does nothing for any other result.
 */
package app.chat2;

/** Launches the session job of {@link ProductController} when the billing result code is 0. */
public final class BillingResultListener {
    public final ProductController this$0;

    public BillingResultListener(ProductController subscriptionFragment) {
        this.this$0 = subscriptionFragment;
    }

    public final void onBillingResult(com.android.billingclient.api.BillingResult billingResult) {
        // Code 0 is the Play Billing OK response; every non-zero code falls through without any
        // action.
        if (billingResult.getResponseCode() == 0) {
            ProductController subscriptionFragment = this.this$0;
            // The job runs in the controller's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(subscriptionFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartSessionContinuation(subscriptionFragment, null));
        }
    }
}
