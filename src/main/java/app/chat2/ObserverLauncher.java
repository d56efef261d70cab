package app.chat2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that passes a single LogonStateCollectCoroutine for a VerificationCodeFragment to
 * the scope it was created with.
 */
public final class ObserverLauncher extends SuspendLambda implements Function2 {

    public final VerificationCodeFragment owner;
    /**
     * Set only in create. invoke calls create first, so the cast in invokeSuspend sees this scope.
     */
    public Object scope;


    public ObserverLauncher(VerificationCodeFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ObserverLauncher) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        ObserverLauncher launcher = new ObserverLauncher(owner, completion);
        launcher.scope = o;
        return launcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ea.c_2.p(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        jc.d_2.V(scope, null, 0, new LogonStateCollectCoroutine(this.owner, null), 3);
        return Unit.INSTANCE;
    }
}
