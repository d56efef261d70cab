package app.request;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds result, state and stateMachine for ResponseCheckCollector.emit between suspensions.
 */
public final class ContinuationSix extends ContinuationImpl {
    public Object result;
    public int state;
    public final app.request.ResponseCheckCollector owner;
    public app.request.ResponseCheckCollector stateMachine;

    public ContinuationSix(app.request.ResponseCheckCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object result) {
        // The resumed value is stored before emit is re-entered.
        this.result = result;
        // Flags the state as resumed before re-entering the suspend function
        state |= 0x80000000;
        // Whatever emit returns, including a suspension marker, is passed straight back.
        return owner.emit(null, this);
    }
}
