/*
 * Coroutine body that, when run in a scope, starts two sibling child jobs for the same
 * LearnStatsFragment: CollectStatusContinuation and CollectUiFlowCoroutine. It returns without
 * waiting for either. invoke goes through create, which makes a new instance holding the fragment
 * and the incoming scope, and runs it once with Unit.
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

public final class ReloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final LearnStatsFragment viewModel;

    public ReloadCoroutine(LearnStatsFragment learnStatsFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = learnStatsFragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        final CoroutineScope scope = (CoroutineScope) this.scope;
        // Both launches use the scope's own context and the default start. The two collectors
        // therefore run concurrently and are cancelled together with the scope, and launching one
        // before the other does not make the second wait.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectStatusContinuation(this.viewModel, null));
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectUiFlowCoroutine(this.viewModel, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        ReloadCoroutine coroutine = (ReloadCoroutine) create((CoroutineScope) p1, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        ReloadCoroutine coroutine = new ReloadCoroutine(this.viewModel, continuation);
        coroutine.scope = p1;
        return coroutine;
    }
}
