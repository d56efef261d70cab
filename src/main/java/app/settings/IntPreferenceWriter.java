package app.settings;

public final class IntPreferenceWriter extends qh.i_2 implements wh.e_2 {
    public final int intValue;
    public final w4.e_2 key;
    public Object store;

    public IntPreferenceWriter(final w4.e_2 key, final int intValue, final oh.f_2 continuation) {
        super(2, continuation);
        this.key = key;
        this.intValue = intValue;
    }

    @Override
    public final Object h(final Object items, final Object continuation) {
        final IntPreferenceWriter intPreferenceWriter = (IntPreferenceWriter)this.n((w4.b_2)items, (oh.f_2)continuation);
        final kh.o_2 unit = kh.o_2.a;
        intPreferenceWriter.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(final Object store, final oh.f_2 continuation) {
        final IntPreferenceWriter intPreferenceWriter = new IntPreferenceWriter(this.key, this.intValue, continuation);
        intPreferenceWriter.store = store;
        return intPreferenceWriter;
    }

    @Override
    public final Object s(final Object o) {
        ea.c_2.p(o);
        final w4.b_2 preferences = (w4.b_2)this.store;
        final Integer value = new Integer(this.intValue);
        preferences.getClass();
        final w4.e_2 key = this.key;
        jc.d_2.u(key, "key");
        preferences.c(key, value);
        return kh.o_2.a;
    }
}
