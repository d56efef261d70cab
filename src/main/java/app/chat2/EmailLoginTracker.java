/*
 * Suspend block that records when a login started and sends a login analytics event. It picks the
 * event name from the fragment's logon type and passes the fragment arguments as text.
 */
package app.chat2;

import analytics.AnalyticsTracker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Records the login start time and reports an email or phone login. */
public final class EmailLoginTracker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $timeStart;
    public final VerificationCodeFragment this$0;

    public EmailLoginTracker(long j, VerificationCodeFragment verificationCodeFragment, Continuation continuation) {
        super(2, continuation);
        this.$timeStart = j;
        this.this$0 = verificationCodeFragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // invoke makes a fresh copy through create and runs its body once with Unit; the result of
        // invokeSuspend is dropped and Unit is returned.
        EmailLoginTracker emailLoginTracker = (EmailLoginTracker) create(o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        emailLoginTracker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmailLoginTracker(this.$timeStart, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The value is kept in a static field, so a later login attempt overwrites it.
        AnalyticsTracker.loginStartTime = this.$timeStart;
        int stable = VerificationCodeFragment.NO_ARG_VALUE;
        VerificationCodeFragment verificationCodeFragment = this.this$0;
        // Any login type other than "email" is reported as PhoneLogin. getLogonType must not
        // return null, because equals is called on its result.
        String str = verificationCodeFragment.getLogonType().equals("email") ? "EmailLogin" : "PhoneLogin";
        // String.valueOf turns null arguments into the text "null" rather than throwing.
        String z = String.valueOf(verificationCodeFragment.getArguments());
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        AnalyticsTracker.trackLogin(verificationCodeFragment.requireContext(), z, str);
        return Unit.INSTANCE;
    }
}
