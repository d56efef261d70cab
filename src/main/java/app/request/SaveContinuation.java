/*
 * Saved state for a suspended ResponseBeanParser.parseResponse call; the parser reference, the
 * JSON text and the label carry the call's progress across suspension.
 */
package app.request;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    
    public ResponseBeanParser lastParser;
    
    public int label;
    
    public String json;
    
    public final ResponseBeanParser parser;
    
    public Object result;

    public SaveContinuation(ResponseBeanParser responseBeanParser, Continuation continuation) {
        super(continuation);
        parser = responseBeanParser;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks this continuation as resumed.
        label |= Integer.MIN_VALUE;
        return parser.parseResponse(null, this);
    }
}
