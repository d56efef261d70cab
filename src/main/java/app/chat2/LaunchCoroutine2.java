/*
 * Coroutine body for a LoginFragment2 that launches a LogonCoroutine as a child of the scope it
 * starts in, then returns without waiting for it.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LoginFragment2 owner;
    public Object scope;

    public LaunchCoroutine2(LoginFragment2 loginFragment2, Continuation continuation) {
        super(2, continuation);
        this.owner = loginFragment2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This invoke discards invokeSuspend's return value and always returns Unit. That gives
        // the same result only because invokeSuspend itself returns Unit.
        LaunchCoroutine2 launchCoroutine2 = (LaunchCoroutine2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchCoroutine2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchCoroutine2 launchCoroutine2 = new LaunchCoroutine2(this.owner, continuation);
        // The scope is kept on the new instance because invokeSuspend launches into it.
        launchCoroutine2.scope = obj;
        return launchCoroutine2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LogonCoroutine(this.owner, null));
        return Unit.INSTANCE;
    }
}
