package app.chat2;

/** Launches the session job of {@link SubscriptionFragment} when the billing result code is 0. */
public final class BillingResultListener {
    public final SubscriptionFragment this$0;

    public BillingResultListener(SubscriptionFragment subscriptionFragment) {
        this.this$0 = subscriptionFragment;
    }

    public final void onBillingResult(v8.d_2 billingResult) {
        // Any nonzero code is ignored here, with no feedback to the user.
        if (billingResult.b == 0) {
            SubscriptionFragment subscriptionFragment = this.this$0;
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(subscriptionFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartSessionContinuation(subscriptionFragment, null));
        }
    }
}
