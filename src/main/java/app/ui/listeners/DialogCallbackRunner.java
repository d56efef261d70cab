package app.ui.listeners;

/**
 * Zero-argument adapter that hands the stored dialog to a one-argument callback, so a clickable
 * span can act on its dialog. Both kinds behave alike.
 */
public final class DialogCallbackRunner extends xh.j_2 implements wh.a_2 {
    public final int kind;
    public final wh.c_2 callback;
    public final i.i_2 dialog;

    public DialogCallbackRunner(wh.c_2 callback, i.i_2 dialog, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final Object c() {
        kh.o_2 unit = kh.o_2.a;
        switch (this.kind) {
            case 0:
                this.callback.i(this.dialog);
                return unit;
            default:
                this.callback.i(this.dialog);
                return unit;
        }
    }
}
