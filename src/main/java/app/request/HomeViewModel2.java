package app.request;

/**
 * h builds a new instance through n and runs its s at once with the unit value. So the whole body
 * completes in a single call.
 */
public final class HomeViewModel2 extends qh.i_2 implements wh.e_2 {
    @Override
    public final Object h(Object collector, Object completion) {
        HomeViewModel2 lambda = (HomeViewModel2) n((ki.g_2) collector, (oh.f_2) completion);
        kh.o_2 unit = kh.o_2.a;
        lambda.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object value, oh.f_2 completion) {
        return new HomeViewModel2(2, completion);
    }

    /**
     * Finishes in one step and always returns the unit value.
     */
    @Override
    public final Object s(Object result) {
        ea.c_2.p(result);
        return kh.o_2.a;
    }

    public HomeViewModel2(int arity, oh.f_2 completion) {
        super(arity, completion);
    }
}
