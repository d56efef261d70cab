/*
 * Suspend lambda of arity two that takes a flow collector and a continuation; its body does
 * nothing except rethrow a failed result. invoke creates a fresh instance, runs it with Unit and
 * returns Unit, and create ignores its value argument.
 */
package app.request;

public final class HomeViewModel2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object collector, Object completion) {
        HomeViewModel2 lambda = (HomeViewModel2) create((kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new HomeViewModel2(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure throws the exception held in a failed Result, and any other value passes
        // through.
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }

    public HomeViewModel2(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
