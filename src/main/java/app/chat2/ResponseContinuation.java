/*
 * Continuation for PaymentFragment.Companion.handlePayResult. On resumption it stores the result,
 * sets the sign bit of state to mark the call as resumed, and re-enters handlePayResult with
 * target, a null response and itself.
 */
package app.chat2;

import com.mellavo.camerastudy.http.bean.ResponseBean;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResponseContinuation extends ContinuationImpl {
    public PaymentFragment fragment;
    public ResponseBean response;
    public Object result;
    public int state;
    public final PaymentFragment target;

    public ResponseContinuation(PaymentFragment target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return PaymentFragment.Companion.handlePayResult(target, null, this);
    }
}
