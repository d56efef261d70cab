/*
 * Suspend block that, when run, sends the initial event to the chat fragment's view model; it
 * holds no state besides the fragment.
 */
package app.chat2;

import app.viewmodel.InitEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EventDispatchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiChatFragment this$0;

    public EventDispatchSuspend(AiChatFragment aiChatFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = aiChatFragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Each invoke builds a new instance through create, runs it once and returns Unit.
        EventDispatchSuspend eventDispatchSuspend = (EventDispatchSuspend) create(o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        eventDispatchSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EventDispatchSuspend(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        int stable = AiChatFragment.INITIAL_MODE;
        // getViewModel is called when this block runs, not when it is created, so the view model
        // is resolved at that time.
        this.this$0.getViewModel().dispatch(InitEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
