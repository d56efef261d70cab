/*
 * Two-argument suspend lambda whose body only rethrows a failed resume result and otherwise
 * finishes with Unit; invoke builds a fresh instance through create and runs it at once.
 */
package app.request;

public final class ShareCodeSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object collector, Object continuation) {
        // Casts the arguments to FlowCollector and Continuation, so other types fail with
        // ClassCastException; create does not keep the collector.
        ShareCodeSuspendLambda shareCodeSuspendLambda = (ShareCodeSuspendLambda) create((kotlinx.coroutines.flow.FlowCollector) collector, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        shareCodeSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches the collector-plus-continuation shape of invoke; value is ignored.
        ShareCodeSuspendLambda shareCodeSuspendLambda = new ShareCodeSuspendLambda(2, completion);
        return shareCodeSuspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // result is passed to ResultKt.throwOnFailure, then unit is returned; there is no other work.
        kotlin.ResultKt.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }

    public ShareCodeSuspendLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
