package app.request;

/**
 * Keeps collector, response, result and label for ResponseCollector2.emit between
 * calls.
 */
public final class ResponseCollector2Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResponseCollector2 collector;
    public okhttp3.ResponseBody response;
    public Object result;
    public int label;
    public final ResponseCollector2 owner;

    public ResponseCollector2Continuation(ResponseCollector2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result and sets label's top bit before re-entering emit with this
     * object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
