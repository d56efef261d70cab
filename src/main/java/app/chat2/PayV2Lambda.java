package app.chat2;

import com.alipay.sdk.app.PayTask;

/**
 * A coroutine block that runs Alipay's PayTask.payV2 for orderInfo on the fragment's activity and
 * returns its result.
 */
public final class PayV2Lambda extends qh.SuspendBlock implements wh.TwoArgFunction {
    public final PaymentFragment fragment;
    public final String orderInfo;

    public PayV2Lambda(PaymentFragment fragment, String orderInfo, oh.Resumable completion) {
        super(2, completion);
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance, so runs never share state.
        return ((PayV2Lambda) create((hi.TaskScope) scope, (oh.Resumable) completion)).invokeSuspend(kh.UnitValue.INSTANCE);
    }

    @Override
    public final oh.Resumable create(Object value, oh.Resumable completion) {
        return new PayV2Lambda(this.fragment, this.orderInfo, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ea.ResultChecks.throwOnFailure(result);
        // requireActivity throws if the fragment is detached by the time this runs.
        return new PayTask(this.fragment.requireActivity()).payV2(this.orderInfo, true);
    }
}
