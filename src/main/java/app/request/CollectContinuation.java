/*
 * Saved state for a suspended BodyReader.emit call: label tracks how far the call got, and result
 * holds the value delivered on resumption.
 */
package app.request;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    
    public final BodyReader reader;
    
    public int label;
    
    public Object result;

    public CollectContinuation(BodyReader bodyReader, Continuation continuation) {
        super(continuation);
        reader = bodyReader;
    }

    /**
     * Records the resumed value, then re-enters emit with this object so the call continues from
     * its saved label.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return reader.emit(null, this);
    }
}
