/*
 * A base view model that owns shared event streams and runs request work in its viewModelScope.
 * Subclasses implement handleRequest. dispatch launches a FlowRelay for each action, and the
 * constructor starts one StoreCollector coroutine. emitEvent and emitAction publish to the two
 * shared flows and return the suspension marker when emission has to wait.
 */
package app.request;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public abstract class StudyViewModel extends ViewModel {
    public final MutableSharedFlow<StudyEvent> studyEvents;

    public final Channel<ChatAction> pending;
    public final MutableSharedFlow<ChatEvent> chatEvents;
    private final Lazy eventFlow;
    private final Lazy stateFlow;
    
    public StudyViewModel() {
        // Replay 1 with DROP_OLDEST keeps only the newest chat event for late subscribers, and
        // emitAction never suspends.
        chatEvents= SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        // Both lazies use LazyThreadSafetyMode.NONE, so getEventFlow and getStateFlow must be
        // called from a single thread.
        eventFlow= LazyKt.lazy(LazyThreadSafetyMode.NONE, new FlowFactory(this, 2));
        // With no replay and no buffer, emit waits until every current subscriber takes the event,
        // and an event emitted while nothing is subscribed is lost.
        studyEvents= SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        stateFlow = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FlowFactory(this, 1));
        // Capacity 0 makes pending a rendezvous channel, where each send waits until a receiver
        // takes the value.
        pending = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // Launched after every field is assigned, because StoreCollector receives this. The
        // coroutine is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StoreCollector(this).start(continuation));
    }

    public final Object emitEvent(StudyEvent studyEvent, Continuation continuation) {
        Object emit = studyEvents.emit(studyEvent, continuation);
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }
    
    public final SharedFlow getStateFlow() {
        Lazy lazy = this.stateFlow;
        Object value = lazy.getValue();
        return (SharedFlow) value;
    }
    
    public final Object emitAction(ChatEvent chatEvent,Continuation continuation) {
        Object emit = chatEvents.emit(chatEvent, continuation);
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    public final Flow getEventFlow() {
        Lazy lazy =eventFlow;
        Object value = lazy.getValue();
        return (Flow) value;
    }

    public abstract void handleRequest(ChatAction action);
    
    /**
     * Each call starts its own coroutine and returns at once, so the caller does not wait for the
     * action to be handled.
     */
    public final void dispatch(ChatAction action) {
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new FlowRelay(this,action)
        );
    }
}
