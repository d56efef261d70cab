package app.chat2;

/**
 * This body does nothing beyond passing its input to ea.c_2.p and returning kotlin.Unit.INSTANCE.
 */
public final class EmptyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public EmptyCoroutine(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object s(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        EmptyCoroutine coroutine = (EmptyCoroutine) n((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kh.o_2 unit = kotlin.Unit.INSTANCE;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation n(Object p1, kotlin.coroutines.Continuation continuation) {
        // Ignores p1 and always builds a fresh instance with 2 as the int argument.
        return new EmptyCoroutine(2, continuation);
    }
}
