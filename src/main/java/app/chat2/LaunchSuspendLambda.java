/*
 * Suspend block run with a CoroutineScope as its receiver. create keeps the scope in L$0, and
 * invokeSuspend starts a loader-observing coroutine as a child of that scope, then returns at
 * once.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope handed to create; it must be a CoroutineScope, or the cast in invokeSuspend
     * fails.
     */
    public Object L$0;
    public final LanguageSettingsFragment this$0;

    public LaunchSuspendLambda(LanguageSettingsFragment languageSettingsFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = languageSettingsFragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        LaunchSuspendLambda launchSuspendLambda = (LaunchSuspendLambda) create(o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        launchSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchSuspendLambda launchSuspendLambda = new LaunchSuspendLambda(this.this$0, continuation);
        // The scope is stored on the new instance because invoke runs that copy, not this object.
        launchSuspendLambda.L$0 = obj;
        return launchSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The child coroutine keeps running after this block returns and is cancelled together
        // with the receiver scope.
        kotlinx.coroutines.BuildersKt.launch((CoroutineScope) this.L$0, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveLoaderCoroutine(this.this$0, null));
        return Unit.INSTANCE;
    }
}
