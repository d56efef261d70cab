/*
 * Keeps saveWechatImage's state between suspensions: its repository and name, the step reached in
 * label, and the resumed value in result.
 */
package app.chat;

/**
 * Suspend frame for LearnCacheWriter.saveWechatImage. invokeSuspend keeps the resumed value and re-enters saveWechatImage.
 */
public final class NameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LearnCacheWriter repository;
    public int label;
    public Object result;
    public String name;
    public final LearnCacheWriter owner;

    public NameContinuation(LearnCacheWriter repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit lets saveWechatImage reuse this frame and continue from label, so
        // the null name passed is not taken as input.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveWechatImage(null, this);
    }
}
