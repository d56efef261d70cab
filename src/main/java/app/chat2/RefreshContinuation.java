package app.chat2;

public final class RefreshContinuation extends qh.c_2 {
    public final AiChatFragment fragment;
    public AiChatFragment spilledFragment;
    public Object result;
    public int labelState;

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Sets the top bit of labelState and keeps the lower bits, then re-enters
        // clearHistoryIfPending with this object.
        int label = this.labelState | Integer.MIN_VALUE;
        this.labelState = label;
        return AiChatFragment.clearHistoryIfPending(this.fragment, this);
    }

    public RefreshContinuation(AiChatFragment aiChatFragment, oh.f_2 continuation) {
        super(continuation);
        this.fragment = aiChatFragment;
    }
}
