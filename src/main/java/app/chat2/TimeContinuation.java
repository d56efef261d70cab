package app.chat2;

import continuation.Continuation;
import suspend.ContinuationImpl;

public final class TimeContinuation extends ContinuationImpl {

    public Object result;
    public int mode;
    public final ChatFragment self;
    public ChatFragment fragment;
    public long time;
    public int state;

    public TimeContinuation(ChatFragment fragment, Continuation continuation) {
        this.self = fragment;
        super(continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return ChatFragment.updateProblemState(this.self, 0L, 0, 0, this);
    }
}
