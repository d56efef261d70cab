package app.request;

/**
 * Keeps parser, body, result and label for ResponseParser.emit between calls.
 */
public final class ResponseParserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResponseParser parser;
    public String body;
    public Object result;
    public int label;
    public final ResponseParser owner;

    public ResponseParserContinuation(ResponseParser owner, kotlin.coroutines.Continuation completion) {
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
