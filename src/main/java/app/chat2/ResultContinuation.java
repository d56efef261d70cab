package app.chat2;

import app.actions.ChatActions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * s stores the resumed value in result and re-enters ChatActions.prepare with this object.
 */
public final class ResultContinuation extends ContinuationImpl {
    public AiChatFragment owner;
    public Object result;
    public int type;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks the continuation as resumed before re-entering the suspend method
        this.type |= Integer.MIN_VALUE;
        return ChatActions.INSTANCE.prepare(null, this);
    }
}
