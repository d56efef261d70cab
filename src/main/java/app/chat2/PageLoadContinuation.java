package app.chat2;

import continuation.Continuation;
import suspend.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public ChatFragment fragment;
    public final ChatFragment host;
    public Object value;
    public int mode;
    public Object ownerClass;
    public Object payload;
    public int label1;
    public String url;

    public PageLoadContinuation(ChatFragment host, Continuation conti) {
        this.host = host;
        super(conti);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label1 |= Integer.MIN_VALUE;
        return ChatFragment.loadHistory(this.host, null, null, 0, null, this);
    }
}
