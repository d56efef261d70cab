package app.keyboard;

import android.view.View;

/**
 * Watches the root layout's bottom edge: it moves up when the soft keyboard opens and back down
 * when it closes.
 */
public final class KeyboardLayoutListener implements View.OnLayoutChangeListener {
    public interface Callback {
        void onKeyboardChanged(boolean shown);
    }

    public final SoftKeyboardHelper helper;
    public final Callback callback;

    public KeyboardLayoutListener(SoftKeyboardHelper helper, Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom == 0 || bottom == oldBottom) {
            return;
        }
        callback.onKeyboardChanged(bottom < oldBottom);
    }
}
