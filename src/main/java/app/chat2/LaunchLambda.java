/*
 * Suspend lambda that, when run in a coroutine scope, launches ThrowAfterCollectCoroutine for its
 * ChatViewModel as a child of that same scope and then returns without waiting for it.
 */
package app.chat2;

public final class LaunchLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The scope given to create, used as the parent of the child launch.
     */
    public Object scope;
    public final ChatViewModel fragment;

    public LaunchLambda(ChatViewModel fragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance bound to the given scope and runs it once with Unit.
        LaunchLambda lambda = (LaunchLambda) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        LaunchLambda lambda = new LaunchLambda(fragment, completion);
        lambda.scope = scope;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before anything is launched.
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ThrowAfterCollectCoroutine(fragment, null));
        return kotlin.Unit.INSTANCE;
    }
}
