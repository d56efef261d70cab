/*
 * Consumes every long click by returning true, so no further long-press handling follows.
 */
package app.ui.listeners;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(final View view) {
        return true;
    }
}
