/*
 * Coroutine body for a VerificationCodeFragment that launches a LogonStateCollectCoroutine as a
 * child of the scope it starts in, then finishes without waiting for it.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ObserverLauncher extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VerificationCodeFragment owner;
    public Object scope;


    public ObserverLauncher(VerificationCodeFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke builds a fresh instance through create and runs its body with Unit, so each start
        // gets its own scope field.
        return ((ObserverLauncher) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        ObserverLauncher launcher = new ObserverLauncher(owner, completion);
        // The scope must be stored here because invokeSuspend casts it back and launches into it.
        launcher.scope = o;
        return launcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failed resume value before any child is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogonStateCollectCoroutine(this.owner, null));
        return Unit.INSTANCE;
    }
}
