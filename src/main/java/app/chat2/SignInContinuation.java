/*
 * Completes a Google sign-in inside a coroutine. It dispatches a RequestLogonGoogle built from the
 * account's ID token, the device ID and a login type taken from the fragment's arguments to
 * LoginFragment2's view model. invoke makes a fresh copy through create on each call and runs it
 * at once with Unit, so each call runs its own instance.
 */
package app.chat2;

import android.os.BaseBundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.request.RequestLogonGoogle;
import app.util.common.BaseInstallHandler;
import app.request.StudyViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * 登录协程
 */
public final class SignInContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final GoogleSignInAccount account;

    public final LoginFragment2 fragment;

    /**
     * 登录协程构造函数
     */
    public SignInContinuation(LoginFragment2 fragment, GoogleSignInAccount account, Continuation continuation) {
        super(2, continuation);

        this.fragment = fragment;

        this.account = account;
    }

    /**
     * 调用继续协程
     * @param obj 协程作用域
     * @param obj2 继续协程
     * @return 继续协程调用的结果
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SignInContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * 创建登录续延
     *
     * @param obj  协程作用域
     * @param continuation  续延
     * @return  登录续延
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignInContinuation(this.fragment, this.account, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this lambda is resumed with a failure rather than a value.
        ResultKt.throwOnFailure(obj);

        LoginFragment2 fragment = this.fragment;

        StudyViewModel getViewModel = LoginFragment2.getViewModel(fragment);

        String account = this.account.getIdToken();

        // getIdToken is null when the sign-in was not configured to request an ID token; this
        // throws instead of sending a null token.
        Intrinsics.checkNotNull(account);

        String k0 = BaseInstallHandler.getDeviceId(fragment.requireActivity());

        BaseBundle baseBundle = fragment.getArguments();

        // The login type defaults to 1 when the fragment has no arguments or no KEY_LOGON_TYPE
        // entry.
        getViewModel.dispatch(new RequestLogonGoogle(account, k0, baseBundle != null ? baseBundle.getInt("KEY_LOGON_TYPE", 1) : 1));

        return Unit.INSTANCE;
    }
}
