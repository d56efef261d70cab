/*
 * Coroutine body that tells an AiChatFragment's view model to start. invoke builds a fresh copy
 * through create, bound to the same fragment and the new continuation, and runs it with Unit, so
 * each call dispatches on its own.
 */
package app.chat2;

import app.event.StartEvent;

public final class EmitEventLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ AiChatFragment owner;

    public EmitEventLambda(AiChatFragment aiChatFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = aiChatFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitEventLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new EmitEventLambda(this.owner, continuation);
    }

    /**
     * Each run sends StartEvent.INSTANCE once to the owner's view model, after obj has been passed
     * to ResultKt.throwOnFailure.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        int i = AiChatFragment.INITIAL_MODE;
        // The event goes out before the body returns Unit, so the coroutine completes right after
        // it is sent.
        this.owner.getViewModel().dispatch(StartEvent.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
