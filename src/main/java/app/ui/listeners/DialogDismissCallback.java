package app.ui.listeners;

/**
 * One-argument callback that casts its input to i.i_2 and returns kh.o_2.a. Kinds 0 and 1 behave
 * alike.
 */
public final class DialogDismissCallback extends xh.j_2 implements wh.c_2 {
    public static final DialogDismissCallback SPECIAL_ONE = new DialogDismissCallback(0);
    public static final DialogDismissCallback SPECIAL_TWO = new DialogDismissCallback(1);
    public final int kind;

    public DialogDismissCallback(final int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object i(final Object o) {
        kh.o_2 unit = kh.o_2.a;
        if (this.kind == 0) {
            // The cast still throws if o is not an i.i_2.
            i.i_2 dialog = (i.i_2) o;
            return unit;
        }
        i.i_2 dialog = (i.i_2) o;
        return unit;
    }
}
