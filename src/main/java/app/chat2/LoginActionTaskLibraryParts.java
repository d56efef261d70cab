// Holds LoginActionTask's decompiled library parts that can't compile: the Facebook Login SDK's LoginManager.logInWithReadPermissions internals (request building, login-start event logging, callback registration, FacebookActivity start) and play-services-auth's GoogleSignInClient.getSignInIntent internals, inlined by R8; neither library is served and these internal types have no public API to point at.
package app.chat2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LoginActionTask's case 1 (Facebook login) and default (Google sign-in) branches of perform(), moved here unchanged.
 * Not built (listed in build/excluded.txt).
 */
final class LoginActionTaskLibraryParts {
    /**
     * Private, so the holder is never instantiated; it only nests the task below.
     */
    private LoginActionTaskLibraryParts() {
    }

    /**
     * Function0 task whose perform() starts a login for $loginFragment. When $menuSpec is 1 it
     * builds a read-permission login request and opens FacebookActivity. Any other value marks the
     * login start and opens the Google sign-in intent.
     */
    static final class LoginActionTask extends Lambda implements Function0 {
        public final int $menuSpec;
        public final LoginFragment $loginFragment;

        public final void perform() {
            int menuSpec = this.$menuSpec;
            switch (menuSpec) {
                case 1: {
                    db.a0_2 loginManager = db.a0_2.c.v();
                    LoginFragment loginFragment = this.$loginFragment;
                    ua.h_2 callbackManager = loginFragment.callbackManager;
                    jc.d_2.r(callbackManager);
                    // "public_profile" is the only permission asked for, so the check loop below
                    // sees that single string.
                    List list = Arrays.asList(new String[]{"public_profile"});
                    Collection permissions = (Collection) list;
                    c5.a0_2 hostActivity = loginFragment.getActivity();
                    // With no host activity the branch throws before any request is built or any
                    // callback registered. The message names the fragment.
                    if (hostActivity == null) {
                        String message = "Cannot obtain activity context on the fragment " + loginFragment;
                        throw new ba.r_2(message);
                    }
                    // Each permission goes through qe.d_2.F. The first one it flags aborts the
                    // request with a ba.r_2 saying read requests cannot carry publish or manage
                    // permissions.
                    for (String permission : (Collection<String>) permissions) {
                        qe.d_2 loginManagerCompanion = db.a0_2.c;
                        if (qe.d_2.F(permission)) {
                            String message = a0.l_2.j("Cannot pass a publish or manage permission (", permission,
                                    ") to a request for read authorization");
                            throw new ba.r_2(message);
                        }
                    }
                    db.s_2 loginConfig = new db.s_2(permissions);
                    String challenge = loginConfig.c;
                    // Example: if ma.u_2.a returns, challenge becomes its result and the method
                    // becomes 1. If it throws ba.r_2, the request carries loginConfig.c both as
                    // verifier and as challenge, with method 2.
                    int challengeMethod = 2;
                    try {
                        challenge = ma.u_2.a(challenge);
                        challengeMethod = 1;
                    } catch (ba.r_2 ignored) {
                        // Keeps the plain value and method 2 when it cannot be transformed.
                    }
                    Set permissionSet = lh.r_2.i1((Iterable) loginConfig.a);
                    String applicationId = ba.x_2.b();
                    // A fresh random UUID per call, so each login attempt has its own id.
                    String authId = UUID.randomUUID().toString();
                    db.d0_2 targetApp = loginManager.b;
                    String nonce = loginConfig.b;
                    String verifier = loginConfig.c;
                    db.p_2 request = new db.p_2(permissionSet, applicationId, authId, targetApp, nonce, verifier,
                            challenge, challengeMethod);
                    Date tokenDate = ba.a_2.l;
                    // m is set to false here, so the event name chosen below is always
                    // "fb_mobile_login_start" on this path.
                    request.f = fe.b_2.K();
                    request.j = null;
                    request.k = false;
                    request.m = false;
                    request.n = false;
                    db.y_2 activityStarter = new db.y_2(hostActivity, callbackManager);
                    // loggerActivity is null when the host is not an Activity, and that null is
                    // what db.z_2.a.a receives.
                    Activity loggerActivity = hostActivity instanceof Activity ? (Activity) hostActivity : null;
                    db.v_2 logger = db.z_2.a.a(loggerActivity);
                    // Logging is skipped when logger is null or za.a_2.b(logger) is true. A
                    // successful post breaks out of the block. A Throwable from building params or
                    // from posting is stored in error and handed to za.a_2.a, and the login goes
                    // on either way.
                    logging: {
                        if (logger != null) {
                            String eventName = request.m ? "foa_mobile_login_start" : "fb_mobile_login_start";
                            if (!za.a_2.b(logger)) {
                                Throwable error;
                                failed: {
                                    Bundle params;
                                    try {
                                        ScheduledExecutorService executor = db.v_2.d;
                                        params = af.e_2.s(request.e);
                                        // A JSONException while filling extras drops only the
                                        // extras key; the event is still posted with params.
                                        try {
                                            JSONObject extras = new JSONObject();
                                            extras.put("login_behavior", d1.d1_2.w(request.a));
                                            // The request code comes from k1.n_2.b(1), the same
                                            // call that supplies the code under which the callback
                                            // is registered below.
                                            extras.put("request_code", k1.n_2.b(1));
                                            extras.put("permissions", TextUtils.join(",", (Iterable) request.b));
                                            extras.put("default_audience", d1.d1_2.v(request.c));
                                            extras.put("isReauthorize", request.f);
                                            String version = logger.c;
                                            // facebookVersion and target_app are added only when
                                            // their values are non-null, so the extras can hold
                                            // five to seven keys.
                                            if (version != null) {
                                                extras.put("facebookVersion", version);
                                            }
                                            db.d0_2 requestTargetApp = request.l;
                                            if (requestTargetApp != null) {
                                                extras.put("target_app", requestTargetApp.a);
                                            }
                                            params.putString("6_extras", extras.toString());
                                        } catch (JSONException ignored) {
                                            // The event is logged without extras.
                                        }
                                    } catch (Throwable throwable) {
                                        error = throwable;
                                        break failed;
                                    }
                                    try {
                                        logger.b.b(eventName, params);
                                        break logging;
                                    } catch (Throwable throwable) {
                                        error = throwable;
                                    }
                                }
                                za.a_2.a(logger, error);
                            }
                        }
                    }
                    af.e_2 callbacksLock = ua.h_2.b;
                    int requestCode = k1.n_2.b(1);
                    db.x_2 loginCallback = new db.x_2(loginManager);
                    // Registration is guarded by callbacksLock, and a code already present keeps
                    // its earlier callback. A repeated login therefore leaves the first db.x_2 in
                    // place and drops the new one.
                    synchronized (callbacksLock) {
                        HashMap callbacks = ua.h_2.c;
                        if (!callbacks.containsKey(requestCode)) {
                            callbacks.put(requestCode, loginCallback);
                        }
                    }
                    // The intent action uses the same conversion of request.a as the
                    // login_behavior extra. The request parcel is nested in a bundle under
                    // "request", and that bundle goes under "com.facebook.LoginFragment:Request".
                    Intent intent = new Intent();
                    intent.setClass(ba.x_2.a(), FacebookActivity.class);
                    intent.setAction(d1.d1_2.w(request.a));
                    Bundle requestBundle = new Bundle();
                    requestBundle.putParcelable("request", request);
                    intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
                    // The activity is started only when the package manager resolves the intent.
                    // An unresolved intent, or an ActivityNotFoundException from the start, leads
                    // to the failure path below.
                    if (ba.x_2.a().getPackageManager().resolveActivity(intent, 0) != null) {
                        try {
                            k1.n_2.b(1);
                            activityStarter.a(intent);
                            return;
                        } catch (ActivityNotFoundException ignored) {
                            // Falls through to the failure report below.
                        }
                    }
                    // On failure, the error is passed to db.a0_2.a with the starter's host (or
                    // null if it is not an Activity), 3, false and the request. The same exception
                    // is then thrown to the caller.
                    ba.r_2 exception = new ba.r_2("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
                    f.j_2 starterHost = activityStarter.a;
                    db.a0_2.a(starterHost instanceof Activity ? (Activity) starterHost : null, 3, null, exception, false, request);
                    throw exception;
                }
                default: {
                    int stable = LoginFragment.STABLE;
                    LoginFragment loginFragment = this.$loginFragment;
                    // A GoogleLoginStartCoroutine, which stores the current time in
                    // AnalyticsTracker.loginStartTime, is handed to jc.d_2.V before the client is
                    // checked.
                    jc.d_2.V(c0.q_2.o(loginFragment), null, 0, new GoogleLoginStartCoroutine(loginFragment, null), 3);
                    ac.a_2 googleSignInClient = loginFragment.googleSignInClient;
                    // A null googleSignInClient goes to jc.d_2.t0 with the field name, and if that
                    // returns, "throw null" raises a NullPointerException.
                    if (googleSignInClient == null) {
                        jc.d_2.t0("googleSignInClient");
                        throw null;
                    }
                    // modeIndex is the mode minus one. Mode 0 throws a NullPointerException. Mode
                    // 3 (index 2) gives the APPAUTH_SIGN_IN intent, mode 4 (index 3) the intent
                    // from bc.j_2.a with no action set, and every other mode the NO_IMPL intent.
                    int signInMode = googleSignInClient.b();
                    int modeIndex = signInMode - 1;
                    if (signInMode == 0) {
                        throw null;
                    }
                    dc.a_2 apiOptions = googleSignInClient.d;
                    Context context = googleSignInClient.a;
                    Intent intent;
                    if (modeIndex != 2) {
                        if (modeIndex != 3) {
                            GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                            bc.j_2.a.a("getNoImplementationSignInIntent()", new Object[0]);
                            intent = bc.j_2.a(context, options);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        } else {
                            intent = bc.j_2.a(context, (GoogleSignInOptions) apiOptions);
                        }
                    } else {
                        GoogleSignInOptions options = (GoogleSignInOptions) apiOptions;
                        bc.j_2.a.a("getFallbackSignInIntent()", new Object[0]);
                        intent = bc.j_2.a(context, options);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    }
                    // startActivityForResult returns the sign-in outcome to the fragment's
                    // onActivityResult with request code 9001, so the handler there must check for
                    // this same number.
                    loginFragment.startActivityForResult(intent, 9001);
                    return;
                }
            }
        }
    }
}
