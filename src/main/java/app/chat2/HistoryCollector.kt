package app.chat2

import android.os.Bundle
import android.view.View
import app.databinding.HistoryBinding
import app.request.NavigationFromHistoryToAiChat
import app.request.NavigationFromItemHistoryToAIChat
import app.request.StartSignal
import app.request.VipHideEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the AI history page: index 0 on the history view model's states, index 1 on the
 * chat view model's events. A picked history item opens the AI chat on that problem; the loading
 * signals show and hide the page's loading view.
 */
class HistoryCollector(private val fragment: AiHistoryFragment, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val problemId = when (value) {
            is NavigationFromItemHistoryToAIChat -> value.problemId
            is NavigationFromHistoryToAiChat -> value.problemId
            else -> null
        }
        if (problemId != null) {
            val bundle = Bundle()
            bundle.putString("KEY_PREVIOUS_PAGE_NAME", "PREVIOUS_PAGE_AI_CHAT_HISTORY")
            bundle.putLong("KEY_HISTORY_ID", problemId)
            fragment.showAiChat(bundle)
            return
        }
        when (value) {
            is StartSignal -> (fragment.binding as HistoryBinding).loadingView.visibility = View.VISIBLE
            is VipHideEvent -> (fragment.binding as HistoryBinding).loadingView.visibility = View.GONE
        }
    }
}
