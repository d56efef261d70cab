/*
 * Holds the suspended state of AiChatFragment.continueTypewriter. On resumption it stores the
 * incoming result, marks the label and calls that method again with itself.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStateContinuation extends ContinuationImpl {

    public final AiChatFragment host;

    public AiChatFragment owner;

    public Object result;

    public int label;

    public ResumeStateContinuation(AiChatFragment host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // 置最高位，标记本次为恢复调用
        this.label |= 0x80000000;
        return this.host.continueTypewriter(
                0, null, this);
    }

}
