package app.chat2;

import app.actions.ChatActions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the locals of ChatActions.showErrorDialog while it is suspended.
 */
public final class SendMessageContinuation extends ContinuationImpl {
    public AiChatFragment fragment;
    public Object first;
    public Object second;
    public int count;
    public long timestamp;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of state marks a resumed call, so showErrorDialog continues from its
        // saved label.
        state |= 0x80000000;
        return ChatActions.INSTANCE.showErrorDialog(null, 0, null, this);
    }

    public SendMessageContinuation(Continuation completion) {
        super(completion);
    }
}
