package app.actions;

import kotlin.jvm.functions.Function0;

/** Kind 8: the tap action of a LinkSpan; it runs the wrapped action. */
public final class ActionWrapper implements Function0<Object> {
    public final int kind;
    public final Function0 action;

    public ActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
