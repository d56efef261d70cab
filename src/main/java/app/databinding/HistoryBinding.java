/*
 * Keeps the seven views of the AI history screen as public final fields, each set once by the
 * constructor from the argument in the same position. Nothing here inflates a layout or checks a
 * view for null, so the caller must pass every one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mellavo.camerastudy.ui.widget.LoadingWithText;
import com.mellavo.camerastudy.ui.widget.MellaVoToolBar;

/** View binding of the AI history layout 2131492925, built by AiHistoryFragment.createBinding. */
public final class HistoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LoadingWithText loadingView;
    public final ConstraintLayout statusLayout;
    public final TabLayout tabLayout;
    public final MellaVoToolBar toolBar;
    public final TextView emptyText;
    public final ViewPager2 viewPager;

    public HistoryBinding(ConstraintLayout root, LoadingWithText loadingView, ConstraintLayout statusLayout,
                          TabLayout tabLayout, MellaVoToolBar toolBar, TextView emptyText, ViewPager2 viewPager) {
        this.root = root;
        this.loadingView = loadingView;
        this.statusLayout = statusLayout;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.emptyText = emptyText;
        this.viewPager = viewPager;
    }

    /**
     * getRoot is declared to return View rather than ConstraintLayout, so callers that need
     * layout-specific methods must use the root field instead.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
