package app.callback

import androidx.lifecycle.lifecycleScope
import app.chat2.AiHistoryFragment
import app.request.RequestChatHistoryDeleteAll
import kotlinx.coroutines.launch

/** Kind 5: confirming "clear all history" on the AI history screen asks to delete all of it. */
class ConfirmCallback(private val kind: Int, private val fragment: AiHistoryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.lifecycleScope.launch {
            AiHistoryFragment.getChatViewModel(fragment).dispatch(RequestChatHistoryDeleteAll(fragment.logonRepo.loadUserToken()))
        }
    }
}
