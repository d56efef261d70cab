/*
 * Clears pending history, or else resets the chat, then hides the given view.
 */
package app.chat2

import android.view.View

suspend fun AiChatFragment.hideViewWhenReadyCoroutine(view: View) {
    if (historyPending) {
        clearHistoryIfPending()
    } else {
        resetChat(true)
    }
    view.visibility = View.GONE
}
