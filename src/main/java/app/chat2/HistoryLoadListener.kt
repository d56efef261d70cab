package app.chat2

import androidx.lifecycle.lifecycleScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch

/** Pull down loads older messages, pull up the messages after the last one shown. */
class HistoryLoadListener(private val fragment: AiChatFragment) : OnRefreshListener, OnLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.lifecycleScope.launch { fragment.loadOlderMessages() }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.lifecycleScope.launch { fragment.loadNextPage() }
    }
}
