package app.request;

/** Continuation state of a suspending call on {@link BodyReader}. */
public final class PackageInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final BodyReader this$0;

    public PackageInfoContinuation(BodyReader bodyReader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = bodyReader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Unlike the collector continuations there are no saved fields; only result and the
        // flagged stateBits reach emit.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
