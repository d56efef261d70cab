/*
 * Connects the refresh layout's two gestures to a RefreshableListFragment. Pull to refresh starts
 * over through loadFirstPage, and load-more launches EmitQueryState in the fragment's lifecycle
 * scope.
 */
package app.chat2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class RefreshListener implements OnLoadMoreListener, OnRefreshListener {
    public final RefreshableListFragment fragment;

    public RefreshListener(RefreshableListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        int page = RefreshableListFragment.STABLE;
        RefreshableListFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshlayout");
        // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled when that
        // lifecycle is destroyed. A null layout makes checkNotNullParameter throw before anything
        // starts.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitQueryState(owner, null));
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        int page = RefreshableListFragment.STABLE;
        RefreshableListFragment owner = this.fragment;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(layout, "refreshlayout");
        // Delegates straight to loadFirstPage, with no coroutine launched here.
        owner.loadFirstPage();
    }
}
