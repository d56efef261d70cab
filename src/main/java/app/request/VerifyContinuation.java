package app.request;

/** Continuation state of a suspending call on {@link QuestionUploadWithIdCollector}. */
public final class VerifyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public QuestionUploadWithIdCollector L$0;
    public String L$1;
    public final QuestionUploadWithIdCollector this$0;
    public Object result;
    public int stateBits;

    public VerifyContinuation(QuestionUploadWithIdCollector questionUploadWithIdCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = questionUploadWithIdCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of stateBits, then calls emit again with a null first
        // argument and this object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
