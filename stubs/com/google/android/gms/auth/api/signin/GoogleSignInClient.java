// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (play-services-auth).
// There is no Google account picker: the sign-in intent already carries the result the
// Google sign-in activity would return, for the account a test named with
// GoogleSignIn.setSignInAccount (or a cancelled status when none is named).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;

public final class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public GoogleSignInOptions getOptions() {
        return options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        GoogleSignInAccount account = GoogleSignIn.accountFor(options);
        if (account != null) {
            intent.putExtra("googleSignInAccount", account);
            intent.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        } else {
            intent.putExtra("googleSignInStatus", Status.RESULT_CANCELED);
        }
        return intent;
    }
}
