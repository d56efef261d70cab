package app.chat2

import android.view.View
import app.common.resetFragmentState

suspend fun AiChatFragment.hideViewWhenReadyCoroutine(view: View) {
    // Pending history is cleared, otherwise the whole fragment state resets, before the view
    // hides.
    if (historyPending) {
        clearHistoryIfPending(this)
    } else {
        resetFragmentState(this)
    }
    view.visibility = View.GONE
}
