/*
 * Suspend lambda that, when run, sends ClearState to the WechatQrFragment's view model and
 * finishes at once without suspending.
 */
package app.chat2;

import app.request.ClearState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WechatQrFragment fragment;

    public StartLoadLambda(WechatQrFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is created for each call and run once with Unit, so one StartLoadLambda
        // can be invoked repeatedly.
        StartLoadLambda lambda = (StartLoadLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is ignored; only the fragment carries over to the new instance.
        return new StartLoadLambda(fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is passed to ResultKt.throwOnFailure before the dispatch.
        ResultKt.throwOnFailure(result);
        // A failed result throws before this line, so ClearState is dispatched only on a normal
        // start.
        WechatQrFragment.getViewModel(fragment).dispatch(ClearState.INSTANCE);
        return Unit.INSTANCE;
    }
}
