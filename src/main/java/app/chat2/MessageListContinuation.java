/*
 * Holds the suspended state of AiChatFragment.loadOlderMessages. chat and messages keep values
 * across suspension. On resume, invokeSuspend stores the result, sets the top bit of flags and
 * re-enters loadOlderMessages with itself.
 */
package app.chat2;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageListContinuation extends ContinuationImpl {

    public final AiChatFragment owner;

    public AiChatFragment chat;
    public List messages;
    public Object result;
    public int flags;

    public MessageListContinuation(AiChatFragment aiChatFragment, Continuation continuation) {
        super(continuation);
        this.owner = aiChatFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadOlderMessages(this);
    }
}
