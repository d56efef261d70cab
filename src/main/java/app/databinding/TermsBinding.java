/*
 * Holds the terms dialog's root, its decline and accept buttons, and its content and title text
 * views, each stored once by the constructor. getRoot returns the root typed as ConstraintLayout,
 * so callers can use layout methods without a cast.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the terms dialog layout 2131492963, built by TermsFragment.onCreateView.
 */
public final class TermsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button declineButton;
    public final Button acceptButton;
    public final TextView contentText;
    public final TextView titleText;

    public TermsBinding(ConstraintLayout root, Button declineButton, Button acceptButton, TextView contentText, TextView titleText, int unused) {
        this.root = root;
        this.declineButton = declineButton;
        this.acceptButton = acceptButton;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
