/*
 * Scales ViewPager2 pages vertically according to their distance from the current page.
 */
package app.chat2;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

public final class PageScaleTransformer implements ViewPager2.PageTransformer {

    private static final float SMALL_SCALE_VALUE = 0.19999999f;
    private static final float BASE_SCALE_FACTOR = 0.8f;
    private static final float FULL_RANGE = 1.0f;

    // Pages shrink vertically towards 80% as they move one page away from the centre.
    @Override
    public final void transformPage(View view, float position) {
        // position is the page's offset from the current page in page widths. For example, 0.5
        // gives 0.5*0.19999999+0.8 ≈ 0.9, -0.25 gives 0.75*0.19999999+0.8 ≈ 0.95, 0 gives about
        // 1.0, and 1, -1 or anything beyond them give exactly 0.8.
        boolean outsideRange = position >= FULL_RANGE || position <= -FULL_RANGE;
        float scale;
        if (outsideRange) {
            scale = BASE_SCALE_FACTOR;
        } else {
            boolean inLeftSide = position < 0.0f;
            if (inLeftSide) {
                scale = ((FULL_RANGE + position) * SMALL_SCALE_VALUE) + BASE_SCALE_FACTOR;
            } else {
                scale = ((FULL_RANGE - position) * SMALL_SCALE_VALUE) + BASE_SCALE_FACTOR;
            }
        }
        view.setScaleY(scale);
    }
}
