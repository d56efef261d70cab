package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeferredContinuation extends ContinuationImpl {
    public AiChatFragment L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int I$0;
    public long J$0;
    public Object result;
    public int label;
    public final AiChatFragment this$0;

    public DeferredContinuation(AiChatFragment aiChatFragment, Continuation continuation) {
        super(continuation);
        this.this$0 = aiChatFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so handleQuestionResponse restores its saved locals
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleQuestionResponse(null, this);
    }
}
