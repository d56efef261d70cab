package app.chat2;

import app.request.ClearState;

public final class HistoryLoadSuspend extends qh.i_2 implements wh.e_2 {
    public final LoginFragment2 host;

    public HistoryLoadSuspend(LoginFragment2 loginFragment2, oh.f_2 continuation) {
        super(2, continuation);
        this.host = loginFragment2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        HistoryLoadSuspend create = (HistoryLoadSuspend) n((hi.z_2) obj, (oh.f_2) obj2);
        kh.o_2 unit = kh.o_2.a;
        create.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object obj, oh.f_2 continuation) {
        return new HistoryLoadSuspend(host, continuation);
    }

    @Override
    public final Object s(Object obj) {
        ea.c_2.p(obj);
        LoginFragment2.getViewModel(host).dispatch(ClearState.INSTANCE);
        return kh.o_2.a;
    }
}
