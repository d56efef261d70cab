package app.chat2;

import continuation.Continuation;
import coroutine.CoroutineScope;
import functions.Function2;
import lang.Unit;
import result.ResultKt;
import app.request.ShowMainLoading;
import suspend.SuspendLambda;

public final class LoadHomeCoroutine extends SuspendLambda implements Function2 {
    public final LoginFragment2 fragment;

    public LoadHomeCoroutine(LoginFragment2 fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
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
        ResultKt.throwOnFailure(result);
        LoginFragment2.getViewModel(this.fragment).emitAction(new ShowMainLoading());
        return Unit.INSTANCE;
    }
}
