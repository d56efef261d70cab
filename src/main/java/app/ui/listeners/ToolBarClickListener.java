package app.ui.listeners;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * MellaVoToolBar's button clicks: kind 0 the left (back) button, 1 the right image button, 2 the
 * right text. Each runs the callback it was given.
 */
public final class ToolBarClickListener implements View.OnClickListener {
    public final int kind;

    public final Function0 callback;

    public ToolBarClickListener(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.invoke();
        }
    }
}
