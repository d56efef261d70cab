package app.chat2;

import app.chat.UserBean;

public final class SuspendCallContinuation2 extends qh.c_2 {
    public LogonResultCollector2 owner;
    public UserBean state;
    public Object result;
    public int qualityStage;
    public final /* synthetic */ LogonResultCollector2 target;

    public SuspendCallContinuation2(LogonResultCollector2 logonResultCollector2, oh.f_2 continuation) {
        this.target = logonResultCollector2;
        super(continuation);
    }

    /**
     * Keeps the result and sets the sign bit of qualityStage, other bits unchanged. It then
     * re-enters target.c with this object.
     */
    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.qualityStage |= Integer.MIN_VALUE;
        return this.target.c(null, this);
    }
}
