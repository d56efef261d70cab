package app.chat2;

public final class VisibilityContinuation extends qh.c_2 {
    public AiChatFragment target;
    public Object result;
    public int qualityStage;
    public final /* synthetic */ AiChatFragment owner;

    public VisibilityContinuation(AiChatFragment aiChatFragment, oh.f_2 continuation) {
        this.owner = aiChatFragment;
        super(continuation);
    }

    /**
     * Keeps the result and sets the sign bit of qualityStage, then re-enters loadNextPage with
     * this object.
     */
    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.qualityStage |= Integer.MIN_VALUE;
        return AiChatFragment.loadNextPage(this.owner, this);
    }
}
