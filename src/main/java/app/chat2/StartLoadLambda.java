package app.chat2;

import app.request.ClearState;

/**
 * A coroutine body that dispatches ClearState to the view model of the WechatQrFragment once it
 * starts.
 */
public final class StartLoadLambda extends qh.i_2 implements wh.e_2 {
    public final WechatQrFragment fragment;

    public StartLoadLambda(WechatQrFragment fragment, oh.f_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        // h builds a fresh copy through n, runs it with unit as input and always returns unit.
        StartLoadLambda lambda = (StartLoadLambda) n((hi.z_2) scope, (oh.f_2) completion);
        kh.o_2 unit = kh.o_2.a;
        lambda.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object value, oh.f_2 completion) {
        return new StartLoadLambda(fragment, completion);
    }

    @Override
    public final Object s(Object result) {
        // The result is passed to ea.c_2.p before the dispatch.
        ea.c_2.p(result);
        WechatQrFragment.getViewModel(fragment).dispatch(ClearState.INSTANCE);
        return kh.o_2.a;
    }
}
