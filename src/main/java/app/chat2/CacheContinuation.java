package app.chat2;

import continuation.Continuation;
import suspend.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final ProductFragmentHolder host;

    public CacheContinuation(final ProductFragmentHolder host, final Continuation continuation) {
        this.host = host;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        int defaultSelection = ProductFragmentHolder.DEFAULT_SELECTION;
        return this.host.fetchOrderString(null, this);
    }
}
