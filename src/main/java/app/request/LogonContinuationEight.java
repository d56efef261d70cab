package app.request;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds data, result, body and stateMachine for ResponseBodyCollector.emit between suspensions.
 */
public final class LogonContinuationEight extends ContinuationImpl {
    public Object data;
    public int result;
    public ResponseBody body;
    public final app.request.ResponseBodyCollector owner;
    public app.request.ResponseBodyCollector stateMachine;

    public LogonContinuationEight(app.request.ResponseBodyCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object data) {
        // The resumed value is stored before emit is re-entered with this object as its
        // continuation.
        this.data = data;
        // Flags the state as resumed before re-entering the suspend function
        result |= 0x80000000;
        // Whatever emit returns, including a suspension marker, is passed straight back.
        return owner.emit(null, this);
    }
}
