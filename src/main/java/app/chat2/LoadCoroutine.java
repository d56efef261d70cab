package app.chat2;

public final class LoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Filled in by n and read by s, so s must run on an instance created through n.
     */
    public Object scope;
    public final LoginFragment viewModel;

    public LoadCoroutine(LoginFragment loginFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = loginFragment;
    }

    @Override
    public final Object s(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        final kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // Hands the state collector the captured scope and returns kotlin.Unit.INSTANCE right after the call.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectStateFlowCoroutine(this.viewModel, null));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object h(Object p1, Object continuation) {
        LoadCoroutine coroutine = (LoadCoroutine) n((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) continuation);
        kh.o_2 unit = kotlin.Unit.INSTANCE;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation n(Object p1, kotlin.coroutines.Continuation continuation) {
        LoadCoroutine coroutine = new LoadCoroutine(this.viewModel, continuation);
        coroutine.scope = p1;
        return coroutine;
    }
}
