package app.chat2;

import com.mellavo.camerastudy.http.bean.AIMessageHelper;

import app.actions.ChatActions;

public final class AIMessageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelState;
    public AiChatFragment fragment;
    public long timestamp;
    public String text;
    public AIMessageHelper helper;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = this.labelState | Integer.MIN_VALUE;
        this.labelState = label;
        // Sets the top bit of labelState and keeps the lower bits, then re-enters afterDelay
        // with null, 0L and this object.
        return ChatActions.INSTANCE.afterDelay(null, 0L, this);
    }

    public AIMessageContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
