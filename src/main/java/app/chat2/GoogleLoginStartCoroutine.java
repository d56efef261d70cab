package app.chat2;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Marks the start of a Google sign-in, so the login reported later under the fragment's loginType
 * ("GoogleLogin") measures from here (as EmailLoginTracker does for e-mail and phone logins).
 */
public final class GoogleLoginStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment2 fragment;

    public GoogleLoginStartCoroutine(LoginFragment2 fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        GoogleLoginStartCoroutine coroutine = (GoogleLoginStartCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new GoogleLoginStartCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        AnalyticsTracker.loginStartTime = System.currentTimeMillis();
        return Unit.INSTANCE;
    }
}
