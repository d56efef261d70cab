package app.ui.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Clickable link span of LoginFragment's agreement line: drawn in {@link #color} and running
 * {@link #clickAction} when tapped. A null action makes the tap do nothing.
 */
public final class ColorClickableSpan extends ClickableSpan {
    public int color;
    public Function0 clickAction;

    @Override
    public void onClick(View widget) {
        Function0 action = this.clickAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(this.color);
    }
}
