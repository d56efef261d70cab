/*
 * Keeps the six views of the popup: a ViewPager2, a TabLayout, left and right ImageViews and an
 * inner container. Fields are set once from the constructor arguments in the same order, with no
 * null checks. getRoot returns the root typed as ConstraintLayout, so callers need no cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the free-uses-over popup layout (fragment_onboarding), built by OnboardingFragment.createBinding.
 */
public final class OnboardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView leftButton;
    public final TabLayout tabLayout;
    public final ImageView rightButton;
    public final ConstraintLayout container;
    public final ViewPager2 viewPager;

    public OnboardingBinding(ConstraintLayout root, ImageView leftButton, TabLayout tabLayout, ImageView rightButton, ConstraintLayout container, ViewPager2 viewPager) {
        this.root = root;
        this.leftButton = leftButton;
        this.tabLayout = tabLayout;
        this.rightButton = rightButton;
        this.container = container;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
