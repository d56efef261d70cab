/*
 * Holds the suspended state of AiChatFragment.showWelcomeMessage between resumptions; on
 * resumption it records the result and re-enters that method with itself as the continuation.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public AiChatFragment loader;
    public Object tempValue;
    public String key;
    public long timestamp;
    public Object result;
    public int label;
    public final AiChatFragment chatFragment;

    public ResumeState(AiChatFragment aiChatFragment, Continuation continuation) {
        super(continuation);
        this.chatFragment = aiChatFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so showWelcomeMessage reuses this object and
        // its saved label instead of creating a new state object.
        this.label |= Integer.MIN_VALUE;
        int i = AiChatFragment.INITIAL_MODE;
        return this.chatFragment.showWelcomeMessage(this);
    }
}
