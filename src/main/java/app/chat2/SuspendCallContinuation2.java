/*
 * State object for a suspended emit on LogonResultCollector2. Resuming stores the result, marks
 * qualityStage with bit 31, and re-enters emit with null and this object.
 */
package app.chat2;

import app.chat.UserBean;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public LogonResultCollector2 owner;
    public UserBean state;
    public Object result;
    public int qualityStage;
    public final /* synthetic */ LogonResultCollector2 target;

    public SuspendCallContinuation2(LogonResultCollector2 logonResultCollector2, Continuation continuation) {
        super(continuation);
        this.target = logonResultCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so a stage of 1 becomes Integer.MIN_VALUE + 1 and the low
        // bits are untouched.
        this.qualityStage |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
