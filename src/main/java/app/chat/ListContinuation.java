/*
 * Keeps saveImagePlus's state across a suspension: the repository and list it was working on, its
 * step in label and the resumed value in result.
 */
package app.chat;

import java.util.List;

/**
 * Suspend frame for LearnCacheWriter.saveImagePlus. It keeps the resumed value and re-enters saveImagePlus.
 */
public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LearnCacheWriter repository;
    public List list;
    public int label;
    public Object result;
    public final LearnCacheWriter owner;

    public ListContinuation(LearnCacheWriter repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // Setting the sign bit marks the frame as started, so saveImagePlus resumes from label
        // instead of treating the null argument as a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveImagePlus(null, this);
    }
}
