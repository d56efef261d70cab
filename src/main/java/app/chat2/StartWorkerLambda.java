package app.chat2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Two-argument lambda bound to one AgreementFragment. h always builds a fresh copy through n before
 * running s.
 */
public final class StartWorkerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final /* synthetic */ AgreementFragment owner;

    public StartWorkerLambda(AgreementFragment owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartWorkerLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartWorkerLambda startWorkerLambda = new StartWorkerLambda(this.owner, continuation);
        // s casts this field to CoroutineScope, so n must store obj here before s runs.
        startWorkerLambda.scope = obj;
        return startWorkerLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The CollectFlowContinuation gets the same owner and a null continuation.
        BuildersKt.launch((CoroutineScope) this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectFlowContinuation(this.owner, null));
        return Unit.INSTANCE;
    }
}
