/*
 * Startup coroutine for an AiHistoryFragment. Each run makes a copy bound to the scope it starts
 * in, then launches ObserveFlowCoroutine, CollectInitCoroutine and SubjectLoadTask as children of
 * that scope.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartupLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AiHistoryFragment owner;
    public Object scope;


    public StartupLoader(AiHistoryFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((StartupLoader) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        // Storing the scope is required, since invokeSuspend casts it back and launches all three
        // jobs into it.
        StartupLoader loader = new StartupLoader(owner, completion);
        loader.scope = o;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // The three launches run side by side, and launch order does not fix completion order.
        // invokeSuspend returns Unit without waiting for any of them.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveFlowCoroutine(this.owner, null));

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectInitCoroutine(this.owner, null));

        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubjectLoadTask(this.owner, null));

        return Unit.INSTANCE;
    }
}
