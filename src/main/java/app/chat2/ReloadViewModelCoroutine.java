package app.chat2;

import app.request.ClearState;

public final class ReloadViewModelCoroutine extends qh.i_2 implements wh.e_2 {
    public final WechatQrFragment viewModel;

    public ReloadViewModelCoroutine(WechatQrFragment wechatQrFragment, oh.f_2 continuation) {
        super(2, continuation);
        this.viewModel = wechatQrFragment;
    }

    @Override
    public final Object s(Object $result) {
        ea.c_2.p($result);
        // Sends ClearState.INSTANCE to the view model each time the body runs.
        WechatQrFragment.viewModelOf(this.viewModel).dispatch(ClearState.INSTANCE);
        return kh.o_2.a;
    }

    @Override
    public final Object h(Object p1, Object continuation) {
        ReloadViewModelCoroutine coroutine = (ReloadViewModelCoroutine) n((hi.z_2) p1, (oh.f_2) continuation);
        kh.o_2 unit = kh.o_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object p1, oh.f_2 continuation) {
        // No scope is kept here, because s only dispatches to the view model and uses none.
        return new ReloadViewModelCoroutine(this.viewModel, continuation);
    }
}
