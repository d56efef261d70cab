package app.chat2;

public final class DelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public AiChatFragment spilledHost;
    public Object result;
    public int label;

    public final AiChatFragment host;

    public DelayContinuation(AiChatFragment host, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resume, so restoreMessages continues from saved
        // state.
        this.label |= Integer.MIN_VALUE;
        int stable = AiChatFragment.INITIAL_MODE;
        return this.host.restoreMessages(0L, this);
    }
}
