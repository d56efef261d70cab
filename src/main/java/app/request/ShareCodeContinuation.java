package app.request;

/** Continuation state of a suspending call on {@link BodyReader}. */
public final class ShareCodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BodyReader this$0;
    public Object result;
    public int stateBits;

    public ShareCodeContinuation(BodyReader bodyReader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = bodyReader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Keeps no saved fields. Sets the top bit of stateBits and calls emit with null.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
