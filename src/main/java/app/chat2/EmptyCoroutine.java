package app.chat2;

/**
 * This body does nothing beyond passing its input to ea.c_2.p and returning kh.o_2.a.
 */
public final class EmptyCoroutine extends qh.i_2 implements wh.e_2 {
    public EmptyCoroutine(int i, oh.f_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object s(Object obj) {
        ea.c_2.p(obj);
        return kh.o_2.a;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        EmptyCoroutine coroutine = (EmptyCoroutine) n((hi.z_2) p1, (oh.f_2) p2);
        kh.o_2 unit = kh.o_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object p1, oh.f_2 continuation) {
        // Ignores p1 and always builds a fresh instance with 2 as the int argument.
        return new EmptyCoroutine(2, continuation);
    }
}
