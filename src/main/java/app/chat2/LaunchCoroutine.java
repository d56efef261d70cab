/*
 * Coroutine body that, once run in a scope, launches WechatQrCollectCoroutine for its
 * WechatQrFragment as a child of that scope and returns without waiting. create copies the
 * fragment into a new instance and records the incoming scope, which invokeSuspend later reads.
 */
package app.chat2;

public final class LaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WechatQrFragment fragment;
    public Object scope;

    public LaunchCoroutine(WechatQrFragment wechatQrFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = wechatQrFragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        final kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // The child gets no extra context and the default start, so it inherits the scope's
        // dispatcher and is cancelled along with that scope.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WechatQrCollectCoroutine(this.fragment, null));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object continuation) {
        // Each call builds a new instance through n, so no state is shared between calls. A p0
        // that is not a CoroutineScope throws ClassCastException.
        LaunchCoroutine coroutine = (LaunchCoroutine) create((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p0, kotlin.coroutines.Continuation continuation) {
        LaunchCoroutine coroutine = new LaunchCoroutine(this.fragment, continuation);
        coroutine.scope = p0;
        return coroutine;
    }
}
