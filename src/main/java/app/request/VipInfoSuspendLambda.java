/*
 * Suspend lambda of arity two whose body does nothing beyond throwing a failed resume result;
 * invoke makes a new instance through create and runs it with Unit.
 */
package app.request;

public final class VipInfoSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object collector, Object continuation) {
        // The collector and continuation are cast to FlowCollector and Continuation; the collector
        // goes into create, but the new instance does not store it.
        VipInfoSuspendLambda vipInfoSuspendLambda = (VipInfoSuspendLambda) create((kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        vipInfoSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each call yields a separate instance linked to completion.
        VipInfoSuspendLambda vipInfoSuspendLambda = new VipInfoSuspendLambda(2, completion);
        return vipInfoSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // result goes to ResultKt.throwOnFailure before unit is returned; nothing else happens.
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }

    public VipInfoSuspendLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
