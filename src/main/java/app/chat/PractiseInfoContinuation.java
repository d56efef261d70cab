/*
 * Holds savePractiseInfo's state across a suspension: the repository and practiseInfo it was
 * using, the step reached in label, and the resumed value in result.
 */
package app.chat;

import com.mellavo.camerastudy.http.bean.PractiseInfo;

/**
 * Suspend frame for LearnCacheWriter.savePractiseInfo. invokeSuspend stores the resumed value and re-enters that
 * method.
 */
public final class PractiseInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LearnCacheWriter repository;
    public PractiseInfo practiseInfo;
    public int label;
    public Object result;
    public final LearnCacheWriter owner;

    public PractiseInfoContinuation(LearnCacheWriter repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit lets savePractiseInfo reuse this frame and continue at label, so
        // the null first argument is not treated as fresh input.
        this.label |= Integer.MIN_VALUE;
        return this.owner.savePractiseInfo(null, this);
    }
}
