package app.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Popup callback taking the selected text and the popup window; it does nothing. */
public final class PopupCallbackNoOp extends Lambda implements Function2 {
    /**
     * A single shared instance. Arity 2 matches the two arguments, text and popup window, which
     * are ignored.
     */
    public static final PopupCallbackNoOp INSTANCE = new PopupCallbackNoOp(2);

    public PopupCallbackNoOp(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return Unit.INSTANCE;
    }
}
