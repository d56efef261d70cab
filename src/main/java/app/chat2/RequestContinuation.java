/*
 * Continuation object for a suspended ResponseHandler.emit call. It keeps the handler, the resume
 * label and the value passed back when the call resumes.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public ResponseHandler L$0;
    public Object result;
    public int label;
    public final ResponseHandler this$0;

    public RequestContinuation(ResponseHandler chatResponseHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = chatResponseHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets emit tell a resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
