package app.request;

/** Continuation state of a suspending call on {@link BodyReader}. */
public final class SendCodeContinuation extends qh.c_2 {
    public final BodyReader this$0;
    public Object result;
    public int stateBits;

    public SendCodeContinuation(BodyReader bodyReader, oh.f_2 continuation) {
        super(continuation);
        this.this$0 = bodyReader;
    }

    @Override
    public final Object s(Object $result) {
        this.result = $result;
        // Keeps no saved fields. Stores result, sets the sign bit, then calls read again.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.read(null, this);
    }
}
