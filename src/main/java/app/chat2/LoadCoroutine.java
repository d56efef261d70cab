/*
 * Coroutine body that, when run in a scope, starts CollectStateFlowCoroutine for its LoginFragment
 * as a child job of that scope. invoke goes through create, which copies the fragment into a new
 * instance and records the scope, then runs that instance with Unit. invokeSuspend reads the
 * stored scope, so it depends on create having run first.
 */
package app.chat2;

public final class LoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object scope;
    /**
     * Fragment passed unchanged to every instance that create makes and on to the launched
     * collector.
     */
    public final LoginFragment viewModel;

    public LoadCoroutine(LoginFragment loginFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = loginFragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        final kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // Hands the state collector the captured scope and returns Unit.INSTANCE right after the call.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectStateFlowCoroutine(this.viewModel, null));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        LoadCoroutine coroutine = (LoadCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p1, kotlin.coroutines.Continuation continuation) {
        // The instance that invoke runs is this new object, not the receiver, so the scope is
        // stored only on the copy.
        LoadCoroutine coroutine = new LoadCoroutine(this.viewModel, continuation);
        coroutine.scope = p1;
        return coroutine;
    }
}
