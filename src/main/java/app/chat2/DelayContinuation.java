package app.chat2;

public final class DelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public DelayHost spilledHost;
    public Object result;
    public int label;

    public final DelayHost host;

    public DelayContinuation(DelayHost host, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resume, so runAfterDelay continues from saved
        // state.
        this.label |= Integer.MIN_VALUE;
        int stable = DelayHost.STABLE;
        return this.host.runAfterDelay(0L, this);
    }
}
