package app.request;

/** Continuation state of a suspending call on {@link QuestionUploadCollector}. */
public final class LogoutContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public QuestionUploadCollector L$0;
    public String L$1;
    public final QuestionUploadCollector this$0;
    public Object result;
    public int stateBits;

    public LogoutContinuation(QuestionUploadCollector questionUploadCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = questionUploadCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of stateBits, then re-enters emit with this object and a
        // null first argument.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
