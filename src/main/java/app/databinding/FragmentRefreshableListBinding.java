/*
 * Binds the practice list screen's views: a recycler view inside a pull-to-refresh layout, plus an
 * empty-state layout, all passed in and stored without lookup or null checks.
 */
package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.mellavo.camerastudy.ui.widget.AutoLoadRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of the practice list layout (fragment_refreshable_list), built by RefreshableListFragment.createBinding.
 */
public final class FragmentRefreshableListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout emptyLayout;
    public final AutoLoadRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public FragmentRefreshableListBinding(ConstraintLayout root, ConstraintLayout emptyLayout, AutoLoadRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Overrides ViewBinding's View return with ConstraintLayout, so callers holding this type get
     * the layout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
