package app.request;

public final class SubjectCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public QrCodeCollector subjectRepository;
    public okhttp3.ResponseBody session;
    public Object result;
    public int state;
    public final QrCodeCollector owner;

    public SubjectCallContinuation(QrCodeCollector owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // The flag goes in the sign bit so the low bits of state keep their value. owner.emit is
        // re-entered with this object.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
