/*
 * Connects a pull-to-refresh layout to HistoryFragment. Pulling down reloads the first page;
 * pulling up to load more starts SendNumberedTextCoroutine in the fragment's lifecycle scope.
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

public final class RefreshListener2 implements OnLoadMoreListener, OnRefreshListener {
    public final HistoryFragment host;

    public RefreshListener2(HistoryFragment historyFragment) {
        this.host = historyFragment;
    }

    /**
     * Load-more runs as a coroutine that is cancelled when the fragment's lifecycle is destroyed.
     * The refresh layout passed in is only null-checked here.
     */
    @Override
    public final void onLoadMore(RefreshLayout refreshlayout) {
        int defaultIndex = HistoryFragment.DEFAULT_INDEX;
        HistoryFragment historyFragment = this.host;
        Intrinsics.checkNotNullParameter(historyFragment, "this$0");
        Intrinsics.checkNotNullParameter(refreshlayout, "refreshlayout");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(historyFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendNumberedTextCoroutine(historyFragment, null));
    }

    /**
     * Refresh calls loadFirstPage directly on the calling thread rather than in a coroutine.
     */
    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        int defaultIndex = HistoryFragment.DEFAULT_INDEX;
        HistoryFragment historyFragment = this.host;
        Intrinsics.checkNotNullParameter(historyFragment, "this$0");
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "refreshlayout");
        historyFragment.loadFirstPage();
    }
}
