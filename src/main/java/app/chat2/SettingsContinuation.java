/*
 * Resume frame for AiChatFragment.restoreHistory. invokeSuspend saves the incoming result and
 * re-enters restoreHistory, passing false and this object in place of a fresh call.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import com.mellavo.camerastudy.http.bean.HistoryItem;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsContinuation extends ContinuationImpl {

    public AiChatFragment fragment;
    public HistoryItem record;
    public Object value;
    public int identifier;
    public final AiChatFragment host;

    public SettingsContinuation(final AiChatFragment host, final Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.value = result;
        // The sign bit on identifier marks a resumption rather than a first call.
        this.identifier |= Integer.MIN_VALUE;
        int initialMode = AiChatFragment.INITIAL_MODE;
        return this.host.restoreHistory(false, (Continuation) this);
    }
}
