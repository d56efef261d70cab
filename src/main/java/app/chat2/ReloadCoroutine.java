package app.chat2;

public final class ReloadCoroutine extends qh.i_2 implements wh.e_2 {
    /**
     * Filled in by n and read by s, so s must run on an instance created through n.
     */
    public Object scope;
    public final LearnStatsFragment viewModel;

    public ReloadCoroutine(LearnStatsFragment learnStatsFragment, oh.f_2 continuation) {
        super(2, continuation);
        this.viewModel = learnStatsFragment;
    }

    @Override
    public final Object s(Object $result) {
        ea.c_2.p($result);
        final hi.z_2 scope = (hi.z_2) this.scope;
        // Both collectors get the same captured scope: the status collector first, then the UI
        // flow collector.
        jc.d_2.V(scope, null, 0, new CollectStatusContinuation(this.viewModel, null), 3);
        jc.d_2.V(scope, null, 0, new CollectUiFlowCoroutine(this.viewModel, null), 3);
        return kh.o_2.a;
    }

    @Override
    public final Object h(Object p1, Object continuation) {
        ReloadCoroutine coroutine = (ReloadCoroutine) n((hi.z_2) p1, (oh.f_2) continuation);
        kh.o_2 unit = kh.o_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object p1, oh.f_2 continuation) {
        ReloadCoroutine coroutine = new ReloadCoroutine(this.viewModel, continuation);
        coroutine.scope = p1;
        return coroutine;
    }
}
