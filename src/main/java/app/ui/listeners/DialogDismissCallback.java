/*
 * Holds the two shared one-argument defaults that ConfirmDialogKt supplies for the
 * highlighted-text callbacks when mask bits 0x1000 and 0x8000 are set.
 */
package app.ui.listeners;

/**
 * One-argument callback that casts its input to i.i_2 and returns Unit.INSTANCE. Kinds 0 and 1 behave
 * alike.
 */
public final class DialogDismissCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DialogDismissCallback SPECIAL_ONE = new DialogDismissCallback(0);
    public static final DialogDismissCallback SPECIAL_TWO = new DialogDismissCallback(1);
    public final int kind;

    public DialogDismissCallback(final int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Either kind only casts its argument to AlertDialog and does nothing more; a non-dialog
        // argument throws ClassCastException, while null passes the cast.
        if (this.kind == 0) {
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) o;
            return unit;
        }
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) o;
        return unit;
    }
}
