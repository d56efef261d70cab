/*
 * Holds the views of the verification-code screen so the fragment can reach them without looking
 * up ids. The constructor only stores the five references it is given, and getRoot hands back the
 * same ConstraintLayout that was passed as root. No view is checked for null here, so whoever
 * builds it must supply every view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.mellavo.camerastudy.ui.widget.VerifyCodeView;

/**
 * View binding of the verification-code layout (fragment_verify_code), built by VerificationCodeFragment.createBinding.
 */
public final class FragmentVerifyCodeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvTitleResendIn60;
    public final TextView tipsTextView;
    public final TextView numberTextView;
    public final VerifyCodeView verifyCodeView;

    public FragmentVerifyCodeBinding(ConstraintLayout root, TextView tvTitleResendIn60, TextView tipsTextView, TextView numberTextView, VerifyCodeView verifyCodeView) {
        this.root = root;
        this.tvTitleResendIn60 = tvTitleResendIn60;
        this.tipsTextView = tipsTextView;
        this.numberTextView = numberTextView;
        this.verifyCodeView = verifyCodeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
