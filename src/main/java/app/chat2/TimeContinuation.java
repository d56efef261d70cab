/*
 * Resume frame for AiChatFragment.updateProblemState. invokeSuspend saves the incoming result and
 * re-enters that method with zero arguments and this frame.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimeContinuation extends ContinuationImpl {

    public Object result;
    public int mode;
    public final AiChatFragment self;
    public AiChatFragment fragment;
    public long time;
    public int state;

    public TimeContinuation(AiChatFragment fragment, Continuation continuation) {
        super(continuation);
        this.self = fragment;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on state marks a resumption rather than a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.self.updateProblemState(0L, 0, 0, this);
    }
}
