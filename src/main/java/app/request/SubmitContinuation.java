/*
 * Saved state for a suspended SubjectResponseParser.parseSubject call, holding the parser, the
 * JSON text and the progress label across suspension.
 */
package app.request;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
    
    public SubjectResponseParser lastParser;
    
    public int label;
    
    public String json;
    
    public final SubjectResponseParser parser;
    
    public Object result;

    public SubmitContinuation(SubjectResponseParser subjectResponseParser, Continuation continuation) {
        super(continuation);
        parser = subjectResponseParser;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks this continuation as resumed.
        label |= Integer.MIN_VALUE;
        return parser.parseSubject(null, this);
    }
}
