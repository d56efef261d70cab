package app.request;

import android.util.Log;

/**
 * NOOP (mode 0) drops each response body. LOGGING, or any other mode, writes the body to the info
 * log.
 */
public final class TraceErrorLogger implements ki.g_2 {
    public static final TraceErrorLogger NOOP = new TraceErrorLogger(0);
    public static final TraceErrorLogger LOGGING = new TraceErrorLogger(1);
    public final int mode;

    public TraceErrorLogger(int mode) {
        this.mode = mode;
    }

    /**
     * Both branches defer to traceError, where the mode is checked. Always returns the unit value.
     */
    @Override
    public final Object a(Object value, oh.f_2 completion) {
        int mode = this.mode;
        kh.o_2 unit = kh.o_2.a;
        switch (mode) {
            case 0:
                {
                    traceError((pi.s0_2) value, completion);
                    return unit;
                }
            default:
                {
                    traceError((pi.s0_2) value, completion);
                    return unit;
                }
        }
    }

    // Mode 0 ignores the body, any other mode logs it.
    public final Object traceError(pi.s0_2 body, oh.f_2 completion) {
        kh.o_2 unit = kh.o_2.a;
        switch (this.mode) {
            case 0:
                break;
            default:
                // Any exception while reading the body is swallowed, and the unit value is still
                // returned.
                try {
                    Log.i("linqiaoxi", "traceError:" + body.string());
                    break;
                } catch (Exception e) {
                    break;
                }
        }
        return unit;
    }
}
