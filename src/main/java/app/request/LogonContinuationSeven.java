package app.request;

import oh.Continuation;
import pi.ResponseBody;
import qh.ContinuationImpl;

/**
 * Holds data, result, body and stateMachine for LogonResponseParser.handle between suspensions.
 */
public final class LogonContinuationSeven extends ContinuationImpl {
    public Object data;
    public int result;
    public ResponseBody body;
    public final app.request.LogonResponseParser owner;
    public app.request.LogonResponseParser stateMachine;

    public LogonContinuationSeven(app.request.LogonResponseParser owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object data) {
        // The resumed value is stored before handle is re-entered with this object as its
        // continuation.
        this.data = data;
        // Flags the state as resumed before re-entering the suspend function
        result |= 0x80000000;
        // Whatever handle returns, including a suspension marker, is passed straight back.
        return owner.handle(null, this);
    }
}
