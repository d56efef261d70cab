/*
 * Continuation for AiChatFragment.stopTypewriter(false, …): it holds the suspended call's saved
 * locals, result and label, and on resume re-enters that method with itself.
 */
package app.chat2;

import com.mellavo.camerastudy.http.bean.AIMessage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopTypewriterContinuation extends ContinuationImpl {
    public AiChatFragment L$0;
    public AIMessage L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final AiChatFragment this$0;

    public StopTypewriterContinuation(AiChatFragment aiChatFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = aiChatFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumed call before stopTypewriter runs
        // again with this object.
        this.label |= Integer.MIN_VALUE;
        int stable = AiChatFragment.INITIAL_MODE;
        return this.this$0.stopTypewriter(false, this);
    }
}
