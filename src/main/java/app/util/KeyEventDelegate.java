/*
 * Forwards each key event to the dialog's superDispatchKeyEvent and returns whether it was
 * consumed.
 */
package app.util;

import android.view.KeyEvent;

import keys.KeyDispatcher;

public final class KeyEventDelegate implements KeyDispatcher {
    public final AppCallback dialog;

    public KeyEventDelegate(AppCallback dialog) {
        this.dialog = dialog;
    }

    public final boolean dispatchKey(KeyEvent event) {
        return dialog.superDispatchKeyEvent(event);
    }
}
