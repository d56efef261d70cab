/*
 * Collects RequestState values from a flow: emit casts each emitted value to RequestState, tests
 * whether it is an Error and completes at once with Unit. The three shared instances differ only
 * in mode. Every mode runs the same cast and test, so the instance chosen does not change what
 * emit returns.
 */
package app.chat2;

import app.request.RequestState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorFilter implements FlowCollector {
    /**
     * Mode numbers run opposite to the names: THIRD holds 0, SECOND 1 and FIRST 2.
     */
    public static final ErrorFilter THIRD = new ErrorFilter(0);
    public static final ErrorFilter SECOND = new ErrorFilter(1);
    public static final ErrorFilter FIRST = new ErrorFilter(2);
    /**
     * Selects the outer and inner switch branches; any value other than 0 or 1 takes the default
     * branch, as FIRST's 2 does.
     */
    public final int mode;

    public ErrorFilter(int i) {
        this.mode = i;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        switch (mode) {
            case 0: {
                // A value of another type makes this cast throw ClassCastException and fails the
                // collection; null passes the cast and tests as not an Error.
                RequestState result = (RequestState) obj;
                switch (mode) {
                    case 0: {
                        boolean isError = (Object) result instanceof Error;
                        break;
                    }
                    case 1: {
                        boolean isError = (Object) result instanceof Error;
                        break;
                    }
                    default: {
                        boolean isError = (Object) result instanceof Error;
                        break;
                    }
                }
                return unit;
            }
            case 1: {
                RequestState result = (RequestState) obj;
                switch (mode) {
                    case 0: {
                        boolean isError = (Object) result instanceof Error;
                        break;
                    }
                    case 1: {
                        boolean isError = (Object) result instanceof Error;
                        break;
                    }
                    default: {
                        boolean isError = (Object) result instanceof Error;
                        break;
                    }
                }
                return unit;
            }
            default: {
                RequestState result = (RequestState) obj;
                switch (mode) {
                    case 0: {
                        boolean isError = (Object) result instanceof Error;
                        break;
                    }
                    case 1: {
                        boolean isError = (Object) result instanceof Error;
                        break;
                    }
                    default: {
                        boolean isError = (Object) result instanceof Error;
                        break;
                    }
                }
                return unit;
            }
        }
    }
}
