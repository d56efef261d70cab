/*
 * Grows a view's layout height by a dimension resource, read through the parent's resources and
 * added to the view's current laid-out height.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeightAdjustRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final ConstraintLayout parent;
    public final int dimenRes;

    public HeightAdjustRunnable(View view, ConstraintLayout parent, int dimenRes, int kind) {
        this.kind = kind;
        this.view = view;
        this.parent = parent;
        this.dimenRes = dimenRes;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int dimenRes = this.dimenRes;
        View parent = this.parent;
        View view = this.view;
        // Both kinds do the same work; kind only changes the name string passed to Intrinsics.checkNotNullParameter.
        switch (kind) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "$this_addViewLeftToLeftAndTopToBottom");
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Uses getHeight, so the sum is as intended only once the view has been laid out;
                // before layout getHeight is 0 and the height becomes just the dimension. A 120 px
                // view with a 16 px dimension ends at 136 px, and each further run adds 16 px
                // again. getDimension is truncated to int, so 16.5 px adds 16.
                layoutParams.height = view.getHeight() + (int) parent.getResources().getDimension(dimenRes);
                view.setLayoutParams(layoutParams);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "$this_addViewToParentTopLeft");
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = view.getHeight() + (int) parent.getResources().getDimension(dimenRes);
                view.setLayoutParams(layoutParams);
                return;
            }
        }
    }
}
