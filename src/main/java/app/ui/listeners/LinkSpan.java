package app.ui.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import kotlin.jvm.functions.Function0;

/**
 * Clickable link span of the agreement texts: drawn in {@link #color} and running {@link #action}
 * when tapped. A null action makes the tap do nothing.
 */
public final class LinkSpan extends ClickableSpan {
    public int color;
    public Function0 action;

    @Override
    public void onClick(View widget) {
        Function0 action = this.action;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(this.color);
    }
}
