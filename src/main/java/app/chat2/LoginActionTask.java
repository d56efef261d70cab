package app.chat2;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Starts one of the login flows of {@link LoginFragment2}: 0 opens the phone number input,
 * 1 starts the Facebook login and any other value starts the Google sign-in.
 */
public final class LoginActionTask extends Lambda implements Function0 {
    public final int $menuSpec;
    public final LoginFragment2 $loginFragment;

    public LoginActionTask(LoginFragment2 loginFragment, int menuSpec) {
        super(0);
        this.$menuSpec = menuSpec;
        this.$loginFragment = loginFragment;
    }

    /**
     * Runs the flow picked by $menuSpec. The Facebook branch throws when the fragment has no
     * activity or when a read request would carry a publish or manage permission.
     */
    public final void perform() {
        int menuSpec = this.$menuSpec;
        switch (menuSpec) {
            case 0: {
                LoginFragment2 loginFragment = this.$loginFragment;
                BaseBundle arguments = loginFragment.getArguments();
                // Falls back to logon type 1 when the fragment has no arguments or the key is
                // absent. The value is forwarded so the phone number input sees the same type.
                int logonType = arguments != null ? arguments.getInt("KEY_LOGON_TYPE", 1) : 1;
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_LOGON_TYPE", logonType);
                LoginFragment inputFragment = new LoginFragment();
                inputFragment.setArguments(bundle);
                loginFragment.replaceFragment(inputFragment, "TAG_FRAGMENT_LOGON_PHONE_NUMBER_INPUT", bundle);
                return;
            }
            case 1: {
                LoginManager loginManager = LoginManager.getInstance();
                LoginFragment2 loginFragment = this.$loginFragment;
                CallbackManager callbackManager = loginFragment.callbackRegistry;
                kotlin.jvm.internal.Intrinsics.checkNotNull(callbackManager);
                // Only this one permission is requested. The login manager still throws for any
                // permission that is classified as publish or manage.
                List list = Arrays.asList(new String[]{"public_profile"});
                Collection permissions = (Collection) list;
                FragmentActivity hostActivity = loginFragment.getActivity();
                // This check runs before anything is built, registered or logged, so a detached
                // fragment fails with no side effects.
                if (hostActivity == null) {
                    String message = "Cannot obtain activity context on the fragment " + loginFragment;
                    throw new FacebookException(message);
                }
                // The outcome reaches the callback registered under callbackManager.
                loginManager.logInWithReadPermissions(loginFragment, callbackManager, permissions);
                return;
            }
            default: {
                int stable = LoginFragment2.STABLE;
                LoginFragment2 loginFragment = this.$loginFragment;
                // The coroutine is started before the client is checked, so it runs even if the
                // null check below throws.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(loginFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GoogleLoginStartCoroutine(loginFragment, null));
                GoogleSignInClient googleSignInClient = loginFragment.signInClient;
                if (googleSignInClient == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                    // throw null raises a NullPointerException once the missing client has been
                    // reported.
                    throw null;
                }
                Intent intent = googleSignInClient.getSignInIntent();
                // The result arrives under request code 9001, so the result handling must check
                // the same value.
                loginFragment.startActivityForResult(intent, 9001);
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
