/*
 * Coroutine body that starts two child coroutines for the same AiChatFragment in the scope it runs
 * in, one with PreloadFlowTask and one with ObserveFlowTask. create keeps the scope argument in
 * the scope field of the new instance. invokeSuspend reads it back, launches both with the default
 * context and start, and returns at once without waiting.
 */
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

public final class StartJobsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create; it is typed Object because create receives
     * Object.
     */
    public Object scope;

    public final /* synthetic */ AiChatFragment owner;

    public StartJobsLambda(AiChatFragment aiChatFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = aiChatFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartJobsLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartJobsLambda startJobsLambda = new StartJobsLambda(this.owner, continuation);
        // s casts scope to CoroutineScope, so n must store obj here first.
        startJobsLambda.scope = obj;
        return startJobsLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AiChatFragment aiChatFragment = this.owner;
        // The launch order fixes only the start order. Both run concurrently as children of the
        // scope, so cancelling the scope cancels both.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreloadFlowTask(aiChatFragment, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveFlowTask(aiChatFragment, null));
        return Unit.INSTANCE;
    }
}
