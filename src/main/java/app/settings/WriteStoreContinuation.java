package app.settings;

import g1.n0_2;

import oh.f_2;

import qh.c_2;

public final class WriteStoreContinuation extends c_2 {
    public Object result;
    public int suspendState;
    public final n0_2 source;

    public WriteStoreContinuation(final n0_2 source, final f_2 c) {
        super(c);
        this.source = source;
    }

    @Override
    public final Object s(final Object result) {
        this.result = result;
        this.suspendState |= Integer.MIN_VALUE;
        return this.source.a(null, this);
    }
}
