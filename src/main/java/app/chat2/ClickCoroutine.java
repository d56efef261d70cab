/*
 * Coroutine body for a PosterFragment that launches a BillingStatusJob as a child of the scope it
 * starts in, then returns Unit without waiting for that job.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PosterFragment owner;
    public Object scope;


    public ClickCoroutine(PosterFragment posterFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = posterFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs its body at once with Unit.
        return ((ClickCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClickCoroutine clickCoroutine = new ClickCoroutine(this.owner, continuation);
        // The scope is stored because invokeSuspend casts it back and launches into it.
        clickCoroutine.scope = obj;
        return clickCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failed resume value before any job is launched.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BillingStatusJob(this.owner, null));
        return Unit.INSTANCE;
    }
}
