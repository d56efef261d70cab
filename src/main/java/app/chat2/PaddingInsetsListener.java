/*
 * Pads a view by the window insets it receives so its content stays inside the area the system
 * bars leave free.
 */
package app.chat2;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean enabled;

    public PaddingInsetsListener() {
        this.enabled = true;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int initialIndex = WebFragment.INITIAL_FLAG;
        Intrinsics.checkNotNullParameter(v, "v");
        // When enabled, each side's padding equals the insets of type mask 7 on that side;
        // otherwise all padding is reset to 0.
        if (enabled) {
            Insets bars = insets.getInsets(7);
            Intrinsics.checkNotNullExpressionValue(bars, "getInsets(...)");
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        } else {
            v.setPadding(0, 0, 0, 0);
        }
        // The insets are returned unchanged, so they continue to be dispatched to child views.
        return insets;
    }
}
