package app.request;

public final class RepositoryCallContinuation extends qh.c_2 {
    public Object result;
    public int label;
    public final UserDaoImpl repository;

    public RepositoryCallContinuation(UserDaoImpl repository, oh.f_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object s(Object data) {
        this.result = data;
        // Setting the sign bit leaves the lower bits of label intact before repository.a is
        // re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.a(null, this);
    }
}
