/*
 * Holds the about screen's root plus two text views, titleText and versionText. The constructor
 * only stores them, and getRoot returns the root as a ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the about layout 2131492921, built by PaiInfoFragment.createBinding.
 */
public final class PaiInfoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView versionText;

    public PaiInfoBinding(ConstraintLayout root, TextView titleText, TextView versionText) {
        this.root = root;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
