/*
 * Coroutine body for LoginFragment2 that sends a Facebook access token to the login view model as
 * a RequestLogonFaceBook, along with the device id and the logon type taken from the fragment's
 * arguments.
 */
package app.chat2;

import android.os.BaseBundle;

import app.request.RequestLogonFaceBook;

public final class LogonSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginFragment2 host;
    public final com.facebook.AccessToken args;

    public LogonSuspend(LoginFragment2 loginFragment2, com.facebook.AccessToken account, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = loginFragment2;
        this.args = account;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        LogonSuspend create = (LogonSuspend) create((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    /**
     * Copies host and token into the new instance, so every run sends the same login data.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LogonSuspend(host, args, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        LoginFragment2 host = this.host;
        BaseBundle arguments;
        // The logon type is KEY_LOGON_TYPE from the arguments. It is 1 when there are no
        // arguments, and getInt also returns 1 when the key is absent.
        LoginFragment2.getViewModel(host)
                .dispatch(new RequestLogonFaceBook(this.args.getToken(), app.util.common.BaseInstallHandler.getDeviceId(host.requireActivity()),
                (arguments = host.getArguments()) != null ? arguments.getInt("KEY_LOGON_TYPE", 1) : 1));
        return kotlin.Unit.INSTANCE;
    }
}
