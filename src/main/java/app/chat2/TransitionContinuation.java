package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransitionContinuation extends ContinuationImpl {
    public AiChatFragment target;
    public Object result;
    public int qualityStage;
    public final /* synthetic */ AiChatFragment owner;

    public TransitionContinuation(AiChatFragment aiChatFragment, Continuation continuation) {
        super(continuation);
        this.owner = aiChatFragment;
    }

    /**
     * Keeps the result and sets the sign bit of qualityStage, then re-enters loadChatMessages with this
     * object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.qualityStage |= Integer.MIN_VALUE;
        return this.owner.loadChatMessages(this);
    }
}
