/*
 * Coroutine body that dispatches ClearState to the view model that WechatQrFragment.getViewModel
 * returns for the held fragment, then finishes.
 */
package app.chat2;

import app.request.ClearState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadViewModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WechatQrFragment viewModel;

    public ReloadViewModelCoroutine(WechatQrFragment wechatQrFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = wechatQrFragment;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // The body has no suspension point, so invoke returns only after dispatch has returned.
        WechatQrFragment.getViewModel(this.viewModel).dispatch(ClearState.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        ReloadViewModelCoroutine coroutine = (ReloadViewModelCoroutine) create((CoroutineScope) p1, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // The scope argument is dropped because the body never reads it; each call still gets a
        // new instance.
        return new ReloadViewModelCoroutine(this.viewModel, continuation);
    }
}
