package app.request;

/** Continuation state of a suspending call on {@link QuestionUploadWithIdCollector}. */
public final class VerifyContinuation extends qh.c_2 {
    public QuestionUploadWithIdCollector L$0;
    public String L$1;
    public final QuestionUploadWithIdCollector this$0;
    public Object result;
    public int stateBits;

    public VerifyContinuation(QuestionUploadWithIdCollector questionUploadWithIdCollector, oh.f_2 continuation) {
        super(continuation);
        this.this$0 = questionUploadWithIdCollector;
    }

    @Override
    public final Object s(Object $result) {
        this.result = $result;
        // Sets the sign bit of stateBits, then calls uploadQuestionWithId again with a null first
        // argument and this object.
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.uploadQuestionWithId(null, this);
    }
}
