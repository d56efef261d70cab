/*
 * Coroutine body launched from LoginFragment2. When run, it dispatches a ShowMainLoading action to
 * the fragment's view model and finishes without suspending.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import app.request.ShowMainLoading;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadHomeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginFragment2 fragment;

    public LoadHomeCoroutine(LoginFragment2 fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance tied to the given continuation and runs its body
        // directly. Because the body never suspends, the call always returns Unit.
        LoadHomeCoroutine coroutine = (LoadHomeCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadHomeCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine is resumed with a failure, so the action is dispatched only on
        // a normal start.
        ResultKt.throwOnFailure(result);
        LoginFragment2.getViewModel(this.fragment).dispatch(new ShowMainLoading());
        return Unit.INSTANCE;
    }
}
