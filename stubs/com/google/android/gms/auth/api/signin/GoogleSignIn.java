// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth). Sign-in
// is not rebuilt: a test names the account with setSignInAccount(email, sub); its ID token is
// base64url({"alg":"none"}).base64url({"email":...,"sub":...}). (the form the backend stand-in
// accepts). With no account named, sign-in ends as cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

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
        String idToken = options.getServerClientId() != null ? idToken(email, id) : null;
        return new GoogleSignInAccount(id, options.isEmailRequested() ? email : null, idToken);
    }

    private static String idToken(String email, String sub) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("email", email);
            payload.put("sub", sub);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8), flags) + ".";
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
