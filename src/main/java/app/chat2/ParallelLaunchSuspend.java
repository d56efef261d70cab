/*
 * Suspend block whose receiver is a CoroutineScope. create stores that scope in L$0, and when run,
 * the block starts a flow-loading coroutine and a state-observing coroutine as two children of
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

/** Starts two collectors of {@link ImageInputFragment} side by side in the calling scope. */
public final class ParallelLaunchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the receiver scope between create and invokeSuspend; only the instance made by create
     * has it set.
     */
    public Object L$0;
    public final ImageInputFragment this$0;

    public ParallelLaunchSuspend(ImageInputFragment sessionFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sessionFragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // invoke runs the copy from create, which carries both the scope and a new continuation.
        ParallelLaunchSuspend parallelLaunchSuspend = (ParallelLaunchSuspend) create(o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        parallelLaunchSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ParallelLaunchSuspend parallelLaunchSuspend = new ParallelLaunchSuspend(this.this$0, continuation);
        parallelLaunchSuspend.L$0 = obj;
        return parallelLaunchSuspend;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        ImageInputFragment sessionFragment = this.this$0;
        // Neither launch waits for the other, so the two coroutines run concurrently and this
        // block finishes straight away.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFlowCoroutine(sessionFragment, null));
        // Both coroutines are children of the same scope and stop when it is cancelled.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveStateFlowCoroutine(sessionFragment, null));
        return Unit.INSTANCE;
    }
}
