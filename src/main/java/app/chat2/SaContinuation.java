package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State holder for ProductController.loadProducts. On resume it stores the result, sets the top
 * bit of flags and calls loadProducts again with itself.
 */
public final class SaContinuation extends ContinuationImpl {

    public final ProductController owner;
    public ProductController fragment;
    public Object result;
    public int flags;

    public SaContinuation(ProductController subscriptionFragment, Continuation continuation) {
        super(continuation);
        this.owner = subscriptionFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadProducts(this);
    }
}
