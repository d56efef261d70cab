/*
 * Continuation state for AiChatFragment.clearHistoryIfPending. On resumption it stores the result,
 * sets the top bit of labelState while keeping its lower bits, and calls clearHistoryIfPending
 * again with itself.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public final AiChatFragment fragment;
    public AiChatFragment spilledFragment;
    public Object result;
    public int labelState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int label = this.labelState | Integer.MIN_VALUE;
        this.labelState = label;
        return this.fragment.clearHistoryIfPending(this);
    }

    public RefreshContinuation(AiChatFragment aiChatFragment, Continuation continuation) {
        super(continuation);
        this.fragment = aiChatFragment;
    }
}
