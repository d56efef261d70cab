package app.request;

/** Continuation state of a suspending call on {@link ResponseBeanCollector}. */
public final class LogonContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResponseBeanCollector L$0;
    public String L$1;
    public final ResponseBeanCollector this$0;
    public Object result;
    public int stateBits;

    public LogonContinuation(ResponseBeanCollector responseBeanCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = responseBeanCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks stateBits with its top bit before calling emit again with null and this
        // object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
