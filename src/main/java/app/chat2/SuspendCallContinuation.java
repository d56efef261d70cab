package app.chat2;

import app.chat.UserBean;

public final class SuspendCallContinuation extends qh.c_2 {
    public LogonResultCollector target;
    public UserBean state;
    public Object result;
    public int qualityStage;
    public final /* synthetic */ LogonResultCollector owner;

    public SuspendCallContinuation(LogonResultCollector logonResultCollector, oh.f_2 continuation) {
        this.owner = logonResultCollector;
        super(continuation);
    }

    /**
     * Keeps the result and sets the sign bit of qualityStage, other bits unchanged. It then
     * re-enters owner.c with this object.
     */
    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.qualityStage |= Integer.MIN_VALUE;
        return this.owner.c(null, this);
    }
}
