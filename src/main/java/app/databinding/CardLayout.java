/*
 * Keeps references to the agreement card's views: the next button, the privacy radio button, three
 * text views and the root. It also keeps one status view that it finds itself under root.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the agreement card layout 2131492927, built by AgreementFragment.createBinding. */
public final class CardLayout implements ViewBinding {
    public final ConstraintLayout root;
    public final Button btnNext;
    public final RadioButton rbPrivacy;
    public final TextView tvContent11;
    public final TextView tvContent12;
    public final TextView tvContent21;
    /** Shown only to a logged-in user (ViewVisibilityJob). */
    public final View statusView;

    public CardLayout(ConstraintLayout root, Button btnNext, RadioButton rbPrivacy, TextView tvContent11,
                      TextView tvContent12, TextView tvContent21) {
        this.root = root;
        // Unlike the other fields, this view is not passed in but found by id under root, so it is
        // null when the layout has no such id.
        this.statusView = root.findViewById(com.mellavo.camerastudy.R.id.status_view);
        this.btnNext = btnNext;
        this.rbPrivacy = rbPrivacy;
        this.tvContent11 = tvContent11;
        this.tvContent12 = tvContent12;
        this.tvContent21 = tvContent21;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
