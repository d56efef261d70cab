/*
 * Resume frame for PreferenceValueCollector.emit: on resumption it records the result, sets the
 * sign bit of suspendState, and re-enters emit with a null value and this frame.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;




public final class ReadStoreContinuation extends ContinuationImpl {
    public Object result;
    public int suspendState;
    public final PreferenceValueCollector source;

    public ReadStoreContinuation(final PreferenceValueCollector source, final Continuation c) {
        super(c);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
