/*
 * State object for a suspended emit on LogonResultCollector. On resume it saves the result, sets
 * the sign bit of qualityStage, and calls emit again with null and itself.
 */
package app.chat2;

import app.chat.UserBean;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public LogonResultCollector target;
    public UserBean state;
    public Object result;
    public int qualityStage;
    public final /* synthetic */ LogonResultCollector owner;

    public SuspendCallContinuation(LogonResultCollector logonResultCollector, Continuation continuation) {
        super(continuation);
        this.owner = logonResultCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing sets only bit 31, so the lower bits keep their value; for example, 2 becomes
        // Integer.MIN_VALUE + 2.
        this.qualityStage |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
