/*
 * Holds the login screen's root layout and the ComposeView that hosts its content. The field here
 * is named rootView, not root as in the other bindings, and getRoot returns it typed as View.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the Compose login screen (layout 2131492936), built by LoginFragment2.createBinding. */
public final class LoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ComposeView composeView;

    public LoginBinding(ConstraintLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
