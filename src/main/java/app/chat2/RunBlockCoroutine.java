/*
 * Wraps an optional Function0 as a suspend lambda with a FlowCollector receiver. Each invocation
 * makes a copy bound to the new continuation, runs the block once and completes with Unit.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;

public final class RunBlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 block;

    public RunBlockCoroutine(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.block = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps state separate; invokeSuspend runs immediately and its
        // result is ignored, because the body never suspends.
        RunBlockCoroutine runBlockCoroutine = (RunBlockCoroutine) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        runBlockCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunBlockCoroutine(this.block, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; a null block is skipped, and the lambda still
        // completes normally.
        ResultKt.throwOnFailure(obj);
        Function0 function0 = this.block;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
