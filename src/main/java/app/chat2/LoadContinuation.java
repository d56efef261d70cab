/*
 * Continuation for AiChatFragment.handleUploadResponse. invokeSuspend stores the result, sets the
 * sign bit of state to mark a resumption, and re-enters handleUploadResponse with null arguments
 * and this object.
 */
package app.chat2;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AiChatFragment fragment;
    public Object first;
    public String name;
    public int count;
    public long timestamp;
    public Object result;
    public int state;
    public final AiChatFragment target;

    public LoadContinuation(AiChatFragment target, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= 0x80000000;
        return target.handleUploadResponse(null, null, this);
    }
}
