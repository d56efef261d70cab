package app.chat2;

import app.request.ChatActionHandler;
import kotlin.coroutines.Continuation;
import qh.c_2;

/**
 * Carries the state of collectActions across a suspension. s stores the resumed value in state and
 * calls collectActions again with this same object.
 */
public final class StateContinuation extends c_2 {
    public AiChatFragment owner;
    public ChatActionHandler action;
    public final AiChatFragment result;
    public Object state;
    public int type;

    public StateContinuation(AiChatFragment aiChatFragment, f_2 continuation) {
        super(continuation);
        this.result = aiChatFragment;
    }

    @Override
    public final Object s(Object value) {
        this.state = value;
        // Marks the continuation as resumed before re-entering the suspend method
        this.type |= Integer.MIN_VALUE;
        int mode = AiChatFragment.INITIAL_MODE;
        return this.result.collectActions(this);
    }
}
