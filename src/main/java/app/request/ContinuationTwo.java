/*
 * Continuation for BodyReader.emit that keeps the resumed value and a state word between
 * suspensions, and re-enters emit with itself when resumed.
 */
package app.request;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationTwo extends ContinuationImpl {
    public Object result;
    public int state;
    public final app.request.BodyReader owner;

    public ContinuationTwo(app.request.BodyReader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public final java.lang.Object invokeSuspend(@org.jetbrains.annotations.NotNull()
    java.lang.Object result) {
        // The resumed value is stored before emit runs again with this object as its continuation.
        this.result = result;
        // Flags the state as resumed before re-entering the suspend function
        state |= 0x80000000;
        // The first argument is null on re-entry. Whatever emit returns, including a suspension
        // marker, goes straight back to the caller.
        return owner.emit(null, this);
    }
}
