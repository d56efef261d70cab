/*
 * Calls the Alipay SDK's payV2 with one order string inside a coroutine and returns the SDK's
 * result as the coroutine's value. Each start copies the fragment and order into a new instance
 * through create. invokeSuspend has no suspension point, so the blocking payV2 call runs entirely
 * on the dispatcher of the launching scope.
 */
package app.chat2;

import com.alipay.sdk.app.PayTask;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PayV2Lambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentFragment fragment;
    public final String orderInfo;

    public PayV2Lambda(PaymentFragment fragment, String orderInfo, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PayV2Lambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PayV2Lambda(this.fragment, this.orderInfo, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // requireActivity throws if the fragment is detached when the coroutine runs.
        return new PayTask(this.fragment.requireActivity()).payV2(this.orderInfo, true);
    }
}
