package app.chat2;

import app.request.ClearState;

public final class HistoryLoadSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final LoginFragment2 host;

    public HistoryLoadSuspend(LoginFragment2 loginFragment2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = loginFragment2;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        HistoryLoadSuspend create = (HistoryLoadSuspend) n((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kh.o_2 unit = kotlin.Unit.INSTANCE;
        create.s(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation n(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HistoryLoadSuspend(host, continuation);
    }

    @Override
    public final Object s(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        LoginFragment2.getViewModel(host).dispatch(ClearState.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
