package app.chat2;

import app.event.StartEvent;

public final class EmitEventLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ AiChatFragment owner;

    public EmitEventLambda(AiChatFragment aiChatFragment, kotlin.coroutines.Continuation continuation) {
        this.owner = aiChatFragment;
        super(2, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((EmitEventLambda) n((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).s(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation n(Object obj, kotlin.coroutines.Continuation continuation) {
        return new EmitEventLambda(this.owner, continuation);
    }

    /**
     * Each run sends StartEvent.INSTANCE once to the owner's view model, after obj has been passed
     * to ea.c_2.p.
     */
    @Override
    public final Object s(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        int i = AiChatFragment.INITIAL_MODE;
        this.owner.getViewModel().sendEvent(StartEvent.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
