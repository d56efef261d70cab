package app.chat2;

import continuation.Continuation;
import data.HistoryRecord;
import suspend.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {

    public ChatFragment fragment;
    public HistoryRecord record;
    public Object value;
    public int identifier;
    public final ChatFragment host;

    public SettingsContinuation(final ChatFragment host, final Continuation continuation) {
        this.host = host;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.value = result;
        this.identifier |= Integer.MIN_VALUE;
        int initialMode = ChatFragment.INITIAL_MODE;
        return this.host.loadHistoryList(false, (Continuation) this);
    }
}
