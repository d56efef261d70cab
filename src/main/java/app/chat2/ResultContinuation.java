package app.chat2;

import chat.ChatActions;
import kotlin.coroutines.Continuation;
import qh.c_2;

/**
 * s stores the resumed value in result and re-enters ChatActions.execute with this object.
 */
public final class ResultContinuation extends c_2 {
    public AiChatFragment owner;
    public Object result;
    public int type;

    public ResultContinuation(f_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object s(Object value) {
        this.result = value;
        // Marks the continuation as resumed before re-entering the suspend method
        this.type |= Integer.MIN_VALUE;
        return ChatActions.execute(null, this);
    }
}
