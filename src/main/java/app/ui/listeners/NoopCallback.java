/*
 * Zero-argument callback that does nothing and returns Unit; ConfirmDialogKt uses DEFAULT as the
 * left button action when mask bit 0x20000 is set.
 */
package app.ui.listeners;

public final class NoopCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoopCallback DEFAULT = new NoopCallback(0);
    public static final NoopCallback ALTERNATE = new NoopCallback(1);

    /**
     * The argument is ignored, so DEFAULT and ALTERNATE behave alike.
     */
    public NoopCallback(final int arity) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
