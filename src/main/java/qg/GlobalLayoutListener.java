package qg;

import android.view.ViewTreeObserver;

/**
 * Global-layout listener of the rich-text test screen's decor view; it takes no action.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public void onGlobalLayout() {
    }
}
