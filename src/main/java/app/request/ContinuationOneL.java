package app.request;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds result, state, token and stateMachine for HistoryCollector.fetchHistory between suspensions.
 */
public final class ContinuationOneL extends ContinuationImpl {
    public Object result;
    public int state;
    public java.lang.String token;
    public final app.request.HistoryCollector owner;
    public app.request.HistoryCollector stateMachine;

    public ContinuationOneL(app.request.HistoryCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object result) {
        // The resumed value is stored before fetchHistory is re-entered.
        this.result = result;
        // Flags the state as resumed before re-entering the suspend function
        state |= 0x80000000;
        // Whatever fetchHistory returns, including a suspension marker, is passed straight back.
        return owner.fetchHistory(null, this);
    }
}
