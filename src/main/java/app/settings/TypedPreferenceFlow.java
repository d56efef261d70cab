package app.settings;

import g1.n0_2;

public final class TypedPreferenceFlow implements ki.f_2 {
    public final int kind;
    public final w4.e_2 key;
    public final ki.f_2 source;
    public final Object value;

    public TypedPreferenceFlow(final ki.f_2 source, final w4.e_2 key, final Object value, final int n) {
        this.kind = n;
        this.source = source;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object d(final ki.g_2 collector, final oh.f_2 continuation) {
        final Object a = kh.o_2.a;
        final ph.a_2 coroutine_SUSPENDED = ph.a_2.COROUTINE_SUSPENDED;
        final ki.f_2 source = this.source;
        Object flow;
        // kind 0 carries a Boolean default, any other kind an Integer one
        if (this.kind == 0) {
            flow = new n0_2(collector, this.key, (Boolean)this.value, 1);
        }
        else {
            flow = new n0_2(collector, this.key, (Integer)this.value, 2);
        }
        flow = source.d((ki.g_2)flow, continuation);
        if (flow == coroutine_SUSPENDED) {
            return flow;
        }
        return a;
    }
}
