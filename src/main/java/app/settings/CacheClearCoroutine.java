package app.settings;

import hi.z_2;

public final class CacheClearCoroutine extends qh.i_2 implements wh.e_2 {
    public final wh.a_2 cache;

    public CacheClearCoroutine(final wh.a_2 cache, final oh.f_2 continuation) {
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final Object h(final Object coroutineScope, final Object continuation) {
        return ((CacheClearCoroutine)this.n((z_2)coroutineScope, (oh.f_2)continuation)).s(kh.o_2.a);
    }

    @Override
    public final oh.f_2 n(final Object o, final oh.f_2 continuation) {
        return new CacheClearCoroutine(this.cache, continuation);
    }

    @Override
    public final Object s(final Object o) {
        ea.c_2.p(o);
        this.cache.c();
        return kh.o_2.a;
    }
}
