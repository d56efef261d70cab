/*
 * Saved state for a suspended SubjectResultCollector.emit call. L$0 and label keep the collector
 * and the resume point, and result keeps the value handed back.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CommandContinuation extends ContinuationImpl {
    public SubjectResultCollector L$0;
    public Object result;
    public int label;
    public final SubjectResultCollector this$0;

    public CommandContinuation(SubjectResultCollector subjectResultCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = subjectResultCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells emit to resume from the saved label with this object instead of
        // starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
