/*
 * Continuation for the suspending AiChatFragment.renderStreamingText. On resume, invokeSuspend
 * stores the result, marks the state, and calls that method again with placeholder arguments and
 * this object as its continuation.
 */
package app.chat2;

import com.mellavo.camerastudy.ui.widget.TypeWriteContainer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TypeWriteContinuation extends ContinuationImpl {
    public AiChatFragment container;
    public String prefix;
    public String fullText;
    public long delay;
    public TypeWriteContainer typeWriteContainer;
    public final AiChatFragment host;
    public int state;
    public Object result;

    public TypeWriteContinuation(
            AiChatFragment host,
            Continuation continuation
    ) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume rather than a fresh call. The lower
        // bits of state are left as they were.
        this.state |= Integer.MIN_VALUE;
        return this.host.renderStreamingText(null, 0L, null, 0L, false, this);
    }
}
