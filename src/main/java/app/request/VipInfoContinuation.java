package app.request;

/** Continuation state of a suspending call on {@link ResponseParser2}. */
public final class VipInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResponseParser2 L$0;
    public okhttp3.ResponseBody L$1;
    public final ResponseParser2 this$0;
    public Object result;
    public int stateBits;

    public VipInfoContinuation(ResponseParser2 responseParser2, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = responseParser2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of stateBits and re-enters emit with null. L$1 holds a ResponseBody,
        // not a String.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
