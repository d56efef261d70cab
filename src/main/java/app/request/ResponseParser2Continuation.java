package app.request;

/**
 * Keeps parser, body, result and label for ResponseParser2.emit between calls.
 */
public final class ResponseParser2Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResponseParser2 parser;
    public String body;
    public Object result;
    public int label;
    public final ResponseParser2 owner;

    public ResponseParser2Continuation(ResponseParser2 owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result and sets label's top bit, then re-enters emit with this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
