package app.settings;

public final class BooleanPreferenceWriter extends qh.i_2 implements wh.e_2 {
    public final w4.e_2 key;
    public Object store;
    public final boolean value;

    public BooleanPreferenceWriter(final w4.e_2 key, final boolean value, final oh.f_2 continuation) {
        super(2, continuation);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object h(final Object items, final Object continuation) {
        final BooleanPreferenceWriter booleanPreferenceWriter = (BooleanPreferenceWriter)this.n((w4.b_2)items, (oh.f_2)continuation);
        final kh.o_2 unit = kh.o_2.a;
        booleanPreferenceWriter.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(final Object store, final oh.f_2 continuation) {
        final BooleanPreferenceWriter booleanPreferenceWriter = new BooleanPreferenceWriter(this.key, this.value, continuation);
        booleanPreferenceWriter.store = store;
        return booleanPreferenceWriter;
    }

    @Override
    public final Object s(final Object o) {
        ea.c_2.p(o);
        final w4.b_2 preferences = (w4.b_2)this.store;
        final Boolean booleanValue = this.value;
        preferences.getClass();
        final w4.e_2 key = this.key;
        jc.d_2.u(key, "key");
        preferences.c(key, booleanValue);
        return kh.o_2.a;
    }
}
