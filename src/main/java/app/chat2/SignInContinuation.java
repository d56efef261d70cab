package app.chat2;

import android.os.BaseBundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.request.RequestLogonGoogle;
import app.request.StudyViewModel;

/**
 * 登录协程
 */
public final class SignInContinuation extends qh.i_2 implements wh.e_2 {

    public final GoogleSignInAccount account;

    public final LoginFragment2 fragment;

    /**
     * 登录协程构造函数
     */
    public SignInContinuation(LoginFragment2 fragment, GoogleSignInAccount account, oh.f_2 continuation) {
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
    public final Object h(Object obj, Object obj2) {
        return ((SignInContinuation) n((hi.z_2) obj, (oh.f_2) obj2)).s(kh.o_2.a);
    }

    /**
     * 创建登录续延
     *
     * @param obj  协程作用域
     * @param continuation  续延
     * @return  登录续延
     */
    @Override
    public final oh.f_2 n(Object obj, oh.f_2 continuation) {
        return new SignInContinuation(this.fragment, this.account, continuation);
    }

    @Override
    public final Object s(Object obj) {
        ea.c_2.p(obj);

        LoginFragment2 fragment = this.fragment;

        StudyViewModel getViewModel = LoginFragment2.getViewModel(fragment);

        String account = this.account.c;

        jc.d_2.r(account);

        String k0 = com.google.android.gms.internal.play_billing.k0_2.q(fragment.T());

        BaseBundle baseBundle = fragment.f;

        getViewModel.dispatch(new RequestLogonGoogle(account, k0, baseBundle != null ? baseBundle.getInt("KEY_LOGON_TYPE", 1) : 1));

        return kh.o_2.a;
    }
}
