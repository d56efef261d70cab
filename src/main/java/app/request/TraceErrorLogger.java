/*
 * Flow collector for ResponseBody values that either drops each one or logs its text. NOOP, which
 * has mode 0, ignores every body. LOGGING and any other nonzero mode read the whole body with
 * string() and write it at info level through android.util.Log. Both paths return Unit.
 */
package app.request;

import android.util.Log;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;

public final class TraceErrorLogger implements FlowCollector<Object> {
    public static final TraceErrorLogger NOOP = new TraceErrorLogger(0);
    public static final TraceErrorLogger LOGGING = new TraceErrorLogger(1);
    public final int mode;

    public TraceErrorLogger(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> completion) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    // The value is cast before the mode matters, so a value that is not a
                    // ResponseBody fails with ClassCastException even in mode 0.
                    traceError((ResponseBody) value, completion);
                    return unit;
                }
            default:
                {
                    traceError((ResponseBody) value, completion);
                    return unit;
                }
        }
    }

    // Mode 0 ignores the body, any other mode logs it.
    public final Object traceError(ResponseBody body, Continuation<? super Unit> completion) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                break;
            default:
                try {
                    // string() reads the body to its end and closes it, so the body cannot be read
                    // again afterwards.
                    Log.i("linqiaoxi", "traceError:" + body.string());
                    break;
                } catch (Exception e) {
                    break;
                }
        }
        return unit;
    }
}
