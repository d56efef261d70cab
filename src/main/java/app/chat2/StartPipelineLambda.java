/*
 * Coroutine body that launches FlowCollectTask for a ProductController as a child of the scope it
 * runs in, and returns without waiting. create stores the scope on the new instance and
 * invokeSuspend reads it back, so the body needs to be started through invoke or create. The
 * launched job uses the scope's own context and default start.
 */
package app.chat2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Two-argument lambda bound to one ProductController. h always builds a fresh copy through n.
 */
public final class StartPipelineLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope given to create. On an instance made only by the constructor it stays null.
     */
    public Object scope;

    public final /* synthetic */ ProductController owner;

    public StartPipelineLambda(ProductController subscriptionFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = subscriptionFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartPipelineLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartPipelineLambda startPipelineLambda = new StartPipelineLambda(this.owner, continuation);
        // s casts scope to CoroutineScope, so n must store obj before s runs.
        startPipelineLambda.scope = obj;
        return startPipelineLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The returned Job is not kept, so the task stops only when the scope is cancelled or the
        // flow work ends.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlowCollectTask(this.owner, null));
        return Unit.INSTANCE;
    }
}
