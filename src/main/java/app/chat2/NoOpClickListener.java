/*
 * Stateless click listener that ignores every click. Share INSTANCE rather than creating new ones.
 */
package app.chat2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
