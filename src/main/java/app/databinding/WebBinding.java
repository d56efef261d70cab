/*
 * Holds the web page screen's root, its toolbar and the ProgressWebView, storing the three
 * references as given with no lookup or null check. getRoot returns the same root typed as
 * ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;
import com.mellavo.camerastudy.ui.widget.ProgressWebView;

/**
 * View binding of the web page layout (fragment_web), built by WebFragment.createBinding.
 */
public final class WebBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MellaVoToolBar toolbar;
    public final ProgressWebView webView;

    public WebBinding(ConstraintLayout root, MellaVoToolBar toolbar, ProgressWebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
