package app.request;

/** Continuation state of a suspending call on {@link ResponseParser2}. */
public final class VipInfoContinuation extends qh.c_2 {
    public ResponseParser2 L$0;
    public pi.s0_2 L$1;
    public final ResponseParser2 this$0;
    public Object result;
    public int stateBits;

    public VipInfoContinuation(ResponseParser2 responseParser2, oh.f_2 continuation) {
        super(continuation);
        this.this$0 = responseParser2;
    }

    @Override
    public final Object s(Object $result) {
        this.result = $result;
        // Sets the top bit of stateBits and re-enters parseBody with null. L$1 holds a pi.s0_2,
        // not a String.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.parseBody(null, this);
    }
}
