package app.chat2;

import android.view.View;

public final class PaddingInsetsListener implements i4.s_2 {
    public final boolean enabled;

    public PaddingInsetsListener() {
        this.enabled = true;
    }

    @Override
    public final i4.e2_2 g(View v, i4.e2_2 insets) {
        int initialIndex = WebFragment.INITIAL_INDEX;
        jc.d_2.u(v, "v");
        if (enabled) {
            b4.e_2 bars = insets.a.f(7);
            jc.d_2.t(bars, "getInsets(...)");
            v.setPadding(bars.a, bars.b, bars.c, bars.d);
        } else {
            v.setPadding(0, 0, 0, 0);
        }
        return insets;
    }
}
