/*
 * Coroutine body that, when run in a scope, launches CollectWalletFlowCoroutine for its
 * PaymentFragment as a child of that scope and returns Unit at once. invoke obtains a new instance
 * from create, which stores the incoming scope, and runs it with Unit.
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

public final class ObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final PaymentFragment viewModel;

    public ObserveCoroutine(PaymentFragment paymentFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentFragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        final CoroutineScope scope = (CoroutineScope) this.scope;
        // The collector inherits the scope's context and is cancelled with it; this body does not
        // wait for it to finish.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectWalletFlowCoroutine(this.viewModel, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        ObserveCoroutine coroutine = (ObserveCoroutine) create((CoroutineScope) p1, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // A new instance is made for each call, so the scope field of the receiver is never
        // written.
        ObserveCoroutine coroutine = new ObserveCoroutine(this.viewModel, continuation);
        coroutine.scope = p1;
        return coroutine;
    }
}
