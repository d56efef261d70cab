package app.request;

/** Continuation state of a suspending call on {@link BodyReader}. */
public final class PackageInfoContinuation extends qh.c_2 {
    public Object result;
    public int stateBits;
    public final BodyReader this$0;

    public PackageInfoContinuation(BodyReader bodyReader, oh.f_2 continuation) {
        super(continuation);
        this.this$0 = bodyReader;
    }

    @Override
    public final Object s(Object $result) {
        this.result = $result;
        // Unlike the collector continuations there are no saved fields; only result and the
        // flagged stateBits reach read.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.read(null, this);
    }
}
