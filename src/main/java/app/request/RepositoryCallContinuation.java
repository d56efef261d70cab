package app.request;

public final class RepositoryCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final app.chat.GeneralInformationDao repository;

    public RepositoryCallContinuation(app.chat.GeneralInformationDao repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        // Setting the sign bit leaves the lower bits of label intact before repository.queryByLanguage is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.queryByLanguage(null, this);
    }
}
