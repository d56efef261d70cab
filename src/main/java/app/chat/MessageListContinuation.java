/*
 * Carries savePaiPlus's state between suspensions: its repository and list, the step number in
 * label, and the value it resumed with in result.
 */
package app.chat;

import java.util.List;

/**
 * Suspend frame for LearnCacheWriter.savePaiPlus. invokeSuspend keeps the resumed value and calls back in.
 */
public final class MessageListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LearnCacheWriter repository;
    public List list;
    public int label;
    public Object result;
    public final LearnCacheWriter owner;

    public MessageListContinuation(LearnCacheWriter repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // With the sign bit set, savePaiPlus recognises this frame and continues at label, so the
        // null list argument is not used as input.
        this.label |= Integer.MIN_VALUE;
        return this.owner.savePaiPlus(null, this);
    }
}
