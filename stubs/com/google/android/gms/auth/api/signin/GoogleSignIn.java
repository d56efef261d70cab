// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth). Sign-in
// is not rebuilt: a test names the account with setSignInAccount(email, sub); its ID token is
// base64url({"alg":"none"}).base64url({"email":...,"sub":...}). (the form the backend stand-in
// accepts). With no account named, sign-in ends as cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;



public final class GoogleSignIn {
    private static String email;
    private static String sub;

    private GoogleSignIn() {
    }

    /** Names the account the next sign-ins return; a null email makes them cancelled. */
    public static synchronized void setSignInAccount(String email, String sub) {
        GoogleSignIn.email = email;
        GoogleSignIn.sub = sub;
    }

    static synchronized GoogleSignInAccount accountFor(GoogleSignInOptions options) {
        if (email == null) {
            return null;
        }
        String id = sub != null ? sub : email;
        String idToken = options.getServerClientId() != null ? backend.Backend.signInToken(email, id) : null;
        return new GoogleSignInAccount(id, options.isEmailRequested() ? email : null, idToken);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** Reads the result the sign-in intent returned: the account, or an ApiException with its status. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Task.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        Status status = data.getParcelableExtra("googleSignInStatus");
        GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
        if (account == null) {
            return Task.forException(new ApiException(status != null ? status : Status.RESULT_INTERNAL_ERROR));
        }
        return Task.forResult(account);
    }
}
