/*
 * Holds the four views of one history list layout and returns the root as the binding's view; the
 * constructor stores the references it is given and looks nothing up, so the caller finds each
 * view.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mellavo.camerastudy.ui.widget.AutoLoadRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of the per-subject history list layout 2131492945, built by HistoryFragment.createBinding. */
public final class HistoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout emptyLayout;
    public final AutoLoadRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Arguments are stored as given; a null only fails when that field is used.
     */
    public HistoryBinding(ConstraintLayout root, ConstraintLayout emptyLayout, AutoLoadRecyclerView recyclerView,
                          SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
