/*
 * Resumption point for ChatActions.initStorage. invokeSuspend saves the result, sets the sign bit
 * of state to mark a resumed call, and re-enters initStorage with a null first argument and this
 * continuation.
 */
package app.chat2;

import app.actions.ChatActions;

/**
 * Holds the state of ChatActions.initStorage across suspension.
 */
public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AiChatFragment fragment;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return ChatActions.INSTANCE.initStorage(null, this);
    }

    public FetchContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
