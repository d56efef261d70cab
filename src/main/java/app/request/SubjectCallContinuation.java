package app.request;

public final class SubjectCallContinuation extends qh.c_2 {
    public SubjectRepository subjectRepository;
    public pi.s0_2 session;
    public Object result;
    public int state;
    public final SubjectRepository owner;

    public SubjectCallContinuation(SubjectRepository owner, oh.f_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object s(Object data) {
        this.result = data;
        // The flag goes in the sign bit so the low bits of state keep their value. owner.c is
        // re-entered with this object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
