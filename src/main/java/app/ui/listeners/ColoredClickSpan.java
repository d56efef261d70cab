package app.ui.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable message span of the confirm dialog: drawn in {@link #color}, a click runs
 * {@link #callback}.
 */
public final class ColoredClickSpan extends ClickableSpan {
    public int color;
    public kotlin.jvm.functions.Function0 callback;

    @Override
    public void onClick(View widget) {
        if (this.callback != null) {
            this.callback.invoke();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(this.color);
        ds.setUnderlineText(false);
    }
}
