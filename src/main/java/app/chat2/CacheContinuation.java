/*
 * Resume frame for PaymentFragment.fetchOrderString. When the suspended call completes,
 * invokeSuspend stores the result and re-enters that method, passing this object in place of a
 * fresh call.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final PaymentFragment host;

    public CacheContinuation(final PaymentFragment host, final Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit on state marks a resumption rather than a first call.
        this.state |= Integer.MIN_VALUE;
        int defaultSelection = PaymentFragment.DEFAULT_SELECTION;
        return this.host.fetchOrderString(null, this);
    }
}
