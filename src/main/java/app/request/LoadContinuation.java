package app.request;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended ResponseBeanParser.parseResponse call.
 */
public final class LoadContinuation extends ContinuationImpl {
    
    public int label;
    
    public ResponseBeanParser lastResponse;
    
    public final ResponseBeanParser collector;
    
    public Object result;

    public LoadContinuation(ResponseBeanParser responseCollector, Continuation continuation) {
        super(continuation);
        collector = responseCollector;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks this continuation as resumed.
        label |= Integer.MIN_VALUE;
        // On resume, parseResponse runs again with a null value and this same continuation.
        return collector.parseResponse(null, this);
    }
}
