/*
 * Holds the suspended state of AiChatFragment.sendRequest. Its fields keep values across
 * suspension: a text, an action, an index and two long values. On resume, invokeSuspend stores the
 * result, sets the top bit of flags and re-enters sendRequest with null and itself.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class ChatContinuation extends ContinuationImpl {

    public final AiChatFragment owner;
    public AiChatFragment chat;
    public String text;
    public Function0 action;
    public int index;
    public long startMillis;
    public long endMillis;
    public Object result;
    public int flags;

    public ChatContinuation(AiChatFragment aiChatFragment, Continuation continuation) {
        super(continuation);
        this.owner = aiChatFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        int i = AiChatFragment.INITIAL_MODE;
        return this.owner.sendRequest(null, this);
    }
}
