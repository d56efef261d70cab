package app.chat2;

import app.request.ChatActionHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries the state of PreloadFlowTask.preload across a suspension. s stores the resumed value in state and
 * calls preload again with this same object.
 */
public final class StateContinuation extends ContinuationImpl {
    public AiChatFragment owner;
    public ChatActionHandler action;
    public final AiChatFragment result;
    public Object state;
    public int type;

    public StateContinuation(AiChatFragment aiChatFragment, Continuation continuation) {
        super(continuation);
        this.result = aiChatFragment;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.state = value;
        // Marks the continuation as resumed before re-entering the suspend method
        this.type |= Integer.MIN_VALUE;
        int mode = AiChatFragment.INITIAL_MODE;
        return new PreloadFlowTask(this.result).preload(this);
    }
}
