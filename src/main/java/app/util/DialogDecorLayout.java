/*
 * Content frame for a dialog-style window that gives the AppDelegate the first chance at key
 * events and closes its panel when a press lands outside the frame.
 */
package app.util;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import themes.ThemedContext;

public final class DialogDecorLayout extends ContentFrameLayout {
    public final AppDelegate delegate;

    public DialogDecorLayout(AppDelegate delegate, ThemedContext context) {
        super(context, null);
        this.delegate = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Short-circuits: the frame's own dispatch runs only when the delegate does not consume
        // the event.
        return delegate.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // a touch outside the content bounds closes the panel
            if (x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
                delegate.closePanel(delegate.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        this.setBackgroundDrawable(hi.b0_2.B(this.getContext(), resId));
    }
}
