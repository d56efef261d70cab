package app.chat2;

/**
 * A coroutine block that dispatches one SubscribeAction to the fragment's view model.
 */
public final class SubscribeLambda extends qh.SuspendBlock implements wh.TwoArgFunction {
    public final SubscribeFragment fragment;

    public SubscribeLambda(SubscribeFragment fragment, oh.Resumable completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The result of invokeSuspend is discarded and Unit returned, so this block never reports
        // suspension to its caller.
        SubscribeLambda lambda = (SubscribeLambda) create((hi.TaskScope) scope, (oh.Resumable) completion);
        kh.UnitValue unit = kh.UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final oh.Resumable create(Object value, oh.Resumable completion) {
        return new SubscribeLambda(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ea.ResultChecks.throwOnFailure(result);
        SubscribeFragment.getViewModel(this.fragment).dispatch(new app.request.SubscribeAction());
        return kh.UnitValue.INSTANCE;
    }
}
