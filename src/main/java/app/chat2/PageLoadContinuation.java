/*
 * Resume frame for AiChatFragment.handleChunk. invokeSuspend saves the incoming result and
 * re-enters handleChunk with this object and null or zero placeholder arguments.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public AiChatFragment fragment;
    public final AiChatFragment host;
    public Object value;
    public int mode;
    public Object ownerClass;
    public Object payload;
    public int label1;
    public String url;

    public PageLoadContinuation(AiChatFragment host, Continuation conti) {
        super(conti);
        this.host = host;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The sign bit on label1 marks a resumption rather than a fresh call.
        this.label1 |= Integer.MIN_VALUE;
        return this.host.handleChunk(null, null, 0, null, this);
    }
}
