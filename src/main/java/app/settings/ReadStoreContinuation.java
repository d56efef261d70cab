package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import g1.n0_2;



public final class ReadStoreContinuation extends ContinuationImpl {
    public Object result;
    public int suspendState;
    public final n0_2 source;

    public ReadStoreContinuation(final n0_2 source, final Continuation c) {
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
