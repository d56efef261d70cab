package app.chat2;

import android.os.BaseBundle;

import app.request.RequestLogonFaceBook;

public final class LogonSuspend extends qh.i_2 implements wh.e_2 {
    public final LoginFragment2 host;
    public final ba.a_2 args;

    public LogonSuspend(LoginFragment2 loginFragment2, ba.a_2 account, oh.f_2 continuation) {
        super(2, continuation);
        this.host = loginFragment2;
        this.args = account;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        LogonSuspend create = (LogonSuspend) n((hi.z_2) p0, (oh.f_2) p1);
        kh.o_2 unit = kh.o_2.a;
        create.s(unit);
        return unit;
    }

    @Override
    public final oh.f_2 n(Object obj, oh.f_2 continuation) {
        return new LogonSuspend(host, args, continuation);
    }

    @Override
    public final Object s(Object obj) {
        ea.c_2.p(obj);
        LoginFragment2 host = this.host;
        BaseBundle arguments;
        LoginFragment2.getViewModel(host)
                .dispatch(new RequestLogonFaceBook(this.args.e, com.google.android.gms.internal.play_billing.k0_2.q(host.T()),
                (arguments = host.f) != null ? arguments.getInt("KEY_LOGON_TYPE", 1) : 1));
        return kh.o_2.a;
    }
}
