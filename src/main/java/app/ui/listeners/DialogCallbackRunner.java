/*
 * Zero-argument wrapper that calls callback with the dialog it was built for and returns Unit, so
 * a span click can hand the open AlertDialog to a one-argument callback. Kind 0 and kind 1 make
 * the same call.
 */
package app.ui.listeners;

public final class DialogCallbackRunner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogCallbackRunner(kotlin.jvm.functions.Function1 callback, androidx.appcompat.app.AlertDialog dialog, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.dialog);
                return unit;
            default:
                this.callback.invoke(this.dialog);
                return unit;
        }
    }
}
