/*
 * Coroutine body that runs the given no-argument function once, in whatever scope launches it, and
 * completes with Unit.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;


public final class CacheClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Object> cache;

    public CacheClearCoroutine(final Function0<Object> cache, final Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // create makes a fresh instance bound to the caller's continuation. The scope argument is
        // not kept.
        return ((CacheClearCoroutine)this.create((CoroutineScope)coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new CacheClearCoroutine(this.cache, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the coroutine was resumed with a failure, before the function runs.
        ResultKt.throwOnFailure(o);
        // Any exception from the function propagates out of the coroutine. Its return value is
        // dropped.
        this.cache.invoke();
        return Unit.INSTANCE;
    }
}
