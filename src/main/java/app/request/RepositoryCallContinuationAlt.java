/*
 * Holds the suspended state of a GeneralInformationDao.queryByLanguage call. When resumed,
 * invokeSuspend stores the incoming value, sets label's sign bit, and calls queryByLanguage again
 * with null and this continuation.
 */
package app.request;

public final class RepositoryCallContinuationAlt extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final app.chat.GeneralInformationDao repository;

    public RepositoryCallContinuationAlt(final app.chat.GeneralInformationDao repository, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.queryByLanguage(null, this);
    }
}
