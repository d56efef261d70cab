/*
 * Receives the Facebook SDK's login outcome. Success starts a coroutine in the fragment's
 * lifecycleScope and passes the access token to LogonSuspend. Cancel and error show the same
 * toast.
 */
package app.chat2;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import app.settings.ToastHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Facebook login outcome for {@link LoginFragment2}: a token goes to the backend through
 * LogonSuspend; a cancelled or failed login shows the login-failure toast.
 */
public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final LoginFragment2 fragment;

    public FacebookLoginCallback(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(LoginResult result) {
        // The launch uses the fragment's lifecycleScope, so logon is cancelled if the fragment is
        // destroyed first. The null continuation gives LogonSuspend a fresh body.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogonSuspend(fragment, result.getAccessToken(), null));
    }

    @Override
    public final void onCancel() {
        ToastHelper.showToast(fragment, fragment.getString(com.mellavo.camerastudy.R.string.login_failure));
    }

    @Override
    public final void onError(FacebookException error) {
        // The exception is not read, so the user sees the same message as for a cancel.
        ToastHelper.showToast(fragment, fragment.getString(com.mellavo.camerastudy.R.string.login_failure));
    }
}
