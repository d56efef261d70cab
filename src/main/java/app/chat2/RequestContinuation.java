package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public ChatResponseHandler L$0;
    public Object result;
    public int label;
    public final ChatResponseHandler this$0;

    public RequestContinuation(ChatResponseHandler chatResponseHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = chatResponseHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // null is passed because the resumed call takes its arguments from this continuation's
        // saved state.
        return this.this$0.c(null, this);
    }
}
