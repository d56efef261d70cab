package app.chat2;

public final class ObserveCoroutine extends qh.i_2 implements wh.e_2 {
    /**
     * Filled in by n and read by s, so s must run on an instance created through n.
     */
    public Object scope;
    public final PaymentFragment viewModel;

    public ObserveCoroutine(PaymentFragment paymentFragment, oh.f_2 continuation) {
        super(2, continuation);
        this.viewModel = paymentFragment;
    }

    @Override
    public final Object s(Object $result) {
        ea.c_2.p($result);
        final hi.z_2 scope = (hi.z_2) this.scope;
        // Hands the wallet flow collector the scope captured in n.
        jc.d_2.V(scope, null, 0, new CollectWalletFlowCoroutine(this.viewModel, null), 3);
        return kh.o_2.a;
    }

    @Override
    public final Object h(Object p1, Object continuation) {
        ObserveCoroutine coroutine = (ObserveCoroutine) n((hi.z_2) p1, (oh.f_2) continuation);
        kh.o_2 unit = kh.o_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object p1, oh.f_2 continuation) {
        ObserveCoroutine coroutine = new ObserveCoroutine(this.viewModel, continuation);
        coroutine.scope = p1;
        return coroutine;
    }
}
