/*
 * Coroutine body, launched for LoginFragment2, that dispatches ClearState to that fragment's view
 * model.
 */
package app.chat2;

import app.request.ClearState;

public final class HistoryLoadSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginFragment2 host;

    public HistoryLoadSuspend(LoginFragment2 loginFragment2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = loginFragment2;
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs its body at once, returning
     * Unit in every case.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        HistoryLoadSuspend create = (HistoryLoadSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new HistoryLoadSuspend(host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise it dispatches.
        kotlin.ResultKt.throwOnFailure(obj);
        LoginFragment2.getViewModel(host).dispatch(ClearState.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
