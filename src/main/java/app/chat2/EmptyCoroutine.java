/*
 * Coroutine body with no work of its own. invoke asks create for a new instance and runs it once
 * with Unit, so a call completes at once and nothing happens beyond the check that the passed
 * result is not a failure.
 */
package app.chat2;

/**
 * This body does nothing beyond passing its input to ResultKt.throwOnFailure and returning Unit.INSTANCE.
 */
public final class EmptyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public EmptyCoroutine(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        EmptyCoroutine coroutine = (EmptyCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p1, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the two arguments, scope and continuation, that invoke accepts; the
        // scope p1 is not stored because the body never reads it.
        return new EmptyCoroutine(2, continuation);
    }
}
