package app.request;

/** Continuation state of a suspending call on {@link QuestionUploadCollector}. */
public final class LogoutContinuation extends qh.c_2 {
    public QuestionUploadCollector L$0;
    public String L$1;
    public final QuestionUploadCollector this$0;
    public Object result;
    public int stateBits;

    public LogoutContinuation(QuestionUploadCollector questionUploadCollector, oh.f_2 continuation) {
        super(continuation);
        this.this$0 = questionUploadCollector;
    }

    @Override
    public final Object s(Object $result) {
        this.result = $result;
        // Sets the sign bit of stateBits, then re-enters uploadQuestion with this object and a
        // null first argument.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.uploadQuestion(null, this);
    }
}
