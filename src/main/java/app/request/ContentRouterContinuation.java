package app.request;

/**
 * Keeps router, response, result and label for ContentRouter.emit between calls.
 */
public final class ContentRouterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContentRouter router;
    public okhttp3.ResponseBody response;
    public Object result;
    public int label;
    public final ContentRouter owner;

    public ContentRouterContinuation(ContentRouter owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result, sets label's top bit, then re-enters emit.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
