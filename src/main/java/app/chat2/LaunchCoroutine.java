package app.chat2;

public final class LaunchCoroutine extends qh.i_2 implements wh.e_2 {
    public final WechatQrFragment fragment;
    /**
     * Set only by n. An instance built directly through the constructor still has a null scope
     * when s runs.
     */
    public Object scope;

    public LaunchCoroutine(WechatQrFragment wechatQrFragment, oh.f_2 continuation) {
        super(2, continuation);
        this.fragment = wechatQrFragment;
    }

    @Override
    public final Object s(Object $result) {
        ea.c_2.p($result);
        final hi.z_2 scope = (hi.z_2) this.scope;
        // The collector is handed the scope captured in n, not a new one.
        jc.d_2.V(scope, null, 0, new WechatQrCollectCoroutine(this.fragment, null), 3);
        return kh.o_2.a;
    }

    @Override
    public final Object h(Object p0, Object continuation) {
        // Each call builds a new instance through n, so no state is shared between calls. A p0
        // that is not an hi.z_2 throws ClassCastException.
        LaunchCoroutine coroutine = (LaunchCoroutine) n((hi.z_2) p0, (oh.f_2) continuation);
        kh.o_2 unit = kh.o_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object p0, oh.f_2 continuation) {
        LaunchCoroutine coroutine = new LaunchCoroutine(this.fragment, continuation);
        coroutine.scope = p0;
        return coroutine;
    }
}
