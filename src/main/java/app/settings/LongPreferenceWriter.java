package app.settings;

public final class LongPreferenceWriter extends qh.i_2 implements wh.e_2 {
    public final long longValue;
    public final w4.e_2 key;
    public Object store;

    public LongPreferenceWriter(final w4.e_2 key, final long longValue, final oh.f_2 continuation) {
        super(2, continuation);
        this.key = key;
        this.longValue = longValue;
    }

    @Override
    public final Object h(final Object preferences, final Object continuation) {
        return ((LongPreferenceWriter)this.n((w4.b_2)preferences, (oh.f_2)continuation)).s(kh.o_2.a);
    }

    @Override
    public final oh.f_2 n(final Object store, final oh.f_2 continuation) {
        final LongPreferenceWriter longPreferenceWriter = new LongPreferenceWriter(this.key, this.longValue, continuation);
        longPreferenceWriter.store = store;
        return longPreferenceWriter;
    }

    @Override
    public final Object s(final Object o) {
        ea.c_2.p(o);
        final w4.b_2 preferences = (w4.b_2)this.store;
        final Long value = new Long(this.longValue);
        preferences.getClass();
        final w4.e_2 key = this.key;
        jc.d_2.u(key, "key");
        preferences.c(key, value);
        return kh.o_2.a;
    }
}
