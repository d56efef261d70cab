/*
 * When run as a coroutine, sends one SubscribeAction to the view model of WechatQrFragment. invoke
 * always returns Unit and ignores the value from invokeSuspend.
 */
package app.chat2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubscribeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WechatQrFragment fragment;

    public SubscribeLambda(WechatQrFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SubscribeLambda lambda = (SubscribeLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SubscribeLambda(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // getViewModel resolves the view model lazily, so this runs only while the fragment can
        // still reach its view model, once per launch.
        WechatQrFragment.getViewModel(this.fragment).dispatch(new app.request.SubscribeAction());
        return Unit.INSTANCE;
    }
}
