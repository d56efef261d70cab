package app.chat2;

/**
 * Holds the locals of AiChatFragment.handleCroppedImage across suspension.
 */
public final class CroppedImageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AiChatFragment fragment;
    public String first;
    public String second;
    public Object result;
    public int state;
    public final AiChatFragment target;

    public CroppedImageContinuation(AiChatFragment target, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of state tells handleCroppedImage it is being resumed.
        this.state |= 0x80000000;
        int mode = AiChatFragment.INITIAL_MODE;
        return target.handleCroppedImage(this);
    }
}
