/*
 * Connects the refresh layout's two gestures to coroutines on an AiChatFragment. Load-more runs
 * RunSyncCoroutine and pull-to-refresh runs RunRefreshCoroutine, each in the fragment's lifecycle
 * scope.
 */
package app.chat2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class RefreshCallbacks implements OnLoadMoreListener, OnRefreshListener {
    public final AiChatFragment fragment;

    public RefreshCallbacks(AiChatFragment aiChatFragment) {
        this.fragment = aiChatFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        AiChatFragment fragment = this.fragment;
        // Each callback launches its own job with a new RunSyncCoroutine, and that job is
        // cancelled together with the fragment's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RunSyncCoroutine(fragment).invoke(continuation));
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        AiChatFragment fragment = this.fragment;
        // Same pattern as load-more, but with RunRefreshCoroutine.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RunRefreshCoroutine(fragment).invoke(continuation));
    }
}
