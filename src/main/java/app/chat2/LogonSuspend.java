package app.chat2;

import android.os.BaseBundle;

import app.request.RequestLogonFaceBook;

public final class LogonSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final LoginFragment2 host;
    public final ba.a_2 args;

    public LogonSuspend(LoginFragment2 loginFragment2, ba.a_2 account, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = loginFragment2;
        this.args = account;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        LogonSuspend create = (LogonSuspend) n((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1);
        kh.o_2 unit = kotlin.Unit.INSTANCE;
        create.s(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation n(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LogonSuspend(host, args, continuation);
    }

    @Override
    public final Object s(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        LoginFragment2 host = this.host;
        BaseBundle arguments;
        LoginFragment2.getViewModel(host)
                .dispatch(new RequestLogonFaceBook(this.args.e, com.google.android.gms.internal.play_billing.k0_2.q(host.T()),
                (arguments = host.f) != null ? arguments.getInt("KEY_LOGON_TYPE", 1) : 1));
        return kotlin.Unit.INSTANCE;
    }
}
