/*
 * Holds the splash layout's root with its two children as given: a ComposeView for Compose content
 * and a FragmentContainerView for a fragment.
 */
package databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_splash (written by hand; no binding generator runs).
 */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ComposeView composeView;

    public final FragmentContainerView fragmentContainerView;

    public SplashBinding(ConstraintLayout rootView, ComposeView composeView, FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.fragmentContainerView = fragmentContainerView;
    }

    @Override
    public View getRoot() {
        // Returns the constraint layout given first, not either child.
        return rootView;
    }
}
