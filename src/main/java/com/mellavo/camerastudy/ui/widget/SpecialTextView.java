/*
 * Checked text view that, after each layout, shifts its left compound drawable up from the
 * vertical middle toward the first line when the text wraps.
 */
package com.mellavo.camerastudy.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

public class SpecialTextView extends AppCompatCheckedTextView {
    public SpecialTextView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Drawable[] drawables = this.getCompoundDrawables();
        Drawable drawable = drawables[0];
        if (drawable != null) {
            int height = this.getBottom() - this.getTop()
                    - this.getCompoundPaddingBottom() - this.getCompoundPaddingTop();
            // getMaxLines caps the count, so lines beyond the limit do not enlarge the shift.
            int lines = Math.min(this.getLineCount(), this.getMaxLines());
            // The drawable moves up by (1 - 1/lines) * height / 2. For example, with height 120
            // and 3 lines, diffY = -80 and deltaY = -40, which moves its center from 60 to 20, the
            // middle of the first line; a single line gives 0.
            float diffY = -1.0F * (1.0F - 1.0F / (float) lines) * (float) height;
            int deltaY = (int) (diffY / 2.0F);
            drawable.setBounds(0, deltaY, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() + deltaY);
        }

    }
}
