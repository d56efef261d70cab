/*
 * Launches ObserveStateCoroutine for a RefreshableListFragment inside the scope this lambda
 * receives, then returns without waiting for it.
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

public final class StatsLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the receiver CoroutineScope; invokeSuspend needs it, so the lambda must go
     * through create or invoke before it runs.
     */
    public Object scope;
    public final RefreshableListFragment fragment;

    public StatsLoadingCoroutine(RefreshableListFragment refreshableListFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = refreshableListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to this call's scope and continuation, so no state carries
        // over between invocations.
        StatsLoadingCoroutine statsLoadingCoroutine = (StatsLoadingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        statsLoadingCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StatsLoadingCoroutine statsLoadingCoroutine = new StatsLoadingCoroutine(this.fragment, continuation);
        statsLoadingCoroutine.scope = obj;
        return statsLoadingCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // launch does not suspend, so this returns Unit at once. The child runs under the receiver
        // scope's job, which by structured concurrency does not complete until the child finishes
        // or is cancelled.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateCoroutine(this.fragment, null));
        return Unit.INSTANCE;
    }
}
