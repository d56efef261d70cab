package app.ui.listeners;

import android.widget.PopupWindow;

/**
 * Two-argument default for the image click callback. It ignores the text and window and returns
 * Unit.INSTANCE.
 */
public final class NoopPopupCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final NoopPopupCallback INSTANCE = new NoopPopupCallback(2);

    public NoopPopupCallback(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(final Object textArg, final Object windowArg) {
        String text = (String) textArg;
        PopupWindow window = (PopupWindow) windowArg;
        return kotlin.Unit.INSTANCE;
    }
}
