/*
 * Holds what saveLearnInfo needs across a suspension: the repository and learnInfo it was using,
 * the step reached in label, and the value it resumed with in result.
 */
package app.chat;

import com.mellavo.camerastudy.http.bean.LearnInfo;

/**
 * Suspend frame for LearnCacheWriter.saveLearnInfo. invokeSuspend keeps the resumed value and calls back in.
 */
public final class LearnInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LearnCacheWriter repository;
    public LearnInfo learnInfo;
    public int label;
    public Object result;
    public final LearnCacheWriter owner;

    public LearnInfoContinuation(LearnCacheWriter repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The sign bit tells saveLearnInfo this frame is already its own, so it reuses it rather
        // than wrapping it again; the null first argument is therefore not read as input.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveLearnInfo(null, this);
    }
}
