package app.request;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Flow body that completes without emitting anything. */
public final class LogonSuspendLambdaEight extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * arity is handed to SuspendLambda; create always passes 2, matching the two-argument invoke.
     */
    public LogonSuspendLambdaEight(int arity, Continuation completion) {
        super(arity, completion);
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object collector, java.lang.Object continuation) {
        // create ignores the collector, so nothing is ever sent to it; each invoke works on a
        // fresh instance.
        LogonSuspendLambdaEight lambda = (LogonSuspendLambdaEight) create((FlowCollector) collector, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, so this call never
        // reports a suspension.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @java.lang.Override()
    public final Continuation create(java.lang.Object value, Continuation completion) {
        // The new instance keeps only the completion, because this lambda captures no state.
        return new LogonSuspendLambdaEight(2, completion);
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object result) {
        // throwOnFailure rethrows only if result wraps a failure. invoke passes Unit, so the body
        // returns Unit at once.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
