// Stand-in for com.facebook.login.LoginManager (Facebook Login SDK). Login is not rebuilt: there
// is no Facebook activity. A test names the account with setLoginAccount(email, sub); a login
// then succeeds with an access token of the form base64url({"alg":"none"}).
// base64url({"email":...,"sub":...}). (the form the backend stand-in accepts). With no account
// named, the login is cancelled. The registered callback hears the outcome on the main thread.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;


import java.util.Collection;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static String email;
    private static String sub;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Names the account the next logins return; a null email makes them cancelled. */
    public static synchronized void setLoginAccount(String email, String sub) {
        LoginManager.email = email;
        LoginManager.sub = sub;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManager.Impl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManager.Impl) callbackManager).registerCallback(CallbackManager.LOGIN_REQUEST_CODE, callback);
    }

    @SuppressWarnings("unchecked")
    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager, Collection<String> permissions) {
        if (fragment.getActivity() == null) {
            throw new FacebookException("Cannot obtain activity context on the fragment " + fragment);
        }
        for (String permission : permissions) {
            if (permission != null && (permission.startsWith("publish") || permission.startsWith("manage"))) {
                throw new FacebookException("Cannot pass a publish or manage permission (" + permission
                        + ") to a request for read authorization");
            }
        }
        final FacebookCallback<LoginResult> callback = callbackManager instanceof CallbackManager.Impl
                ? (FacebookCallback<LoginResult>) ((CallbackManager.Impl) callbackManager).callback(CallbackManager.LOGIN_REQUEST_CODE)
                : null;
        if (callback == null) {
            return;
        }
        final AccessToken token;
        synchronized (LoginManager.class) {
            token = email == null ? null : new AccessToken(backend.Backend.signInToken(email, sub != null ? sub : email), sub != null ? sub : email);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null) {
                callback.onCancel();
            } else {
                callback.onSuccess(new LoginResult(token));
            }
        });
    }
}
