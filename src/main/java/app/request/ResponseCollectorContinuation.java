/*
 * invokeSuspend stores the value the coroutine resumed with, ORs 0x80000000 into label, and
 * re-enters ResponseBeanParser.emit with a null value and this object as the continuation.
 */
package app.request;

/**
 * Keeps result and label for ResponseBeanParser's emit between calls.
 */
public final class ResponseCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ResponseBeanParser owner;

    public ResponseCollectorContinuation(ResponseBeanParser owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
