package app.actions

import androidx.lifecycle.lifecycleScope
import app.chat2.HistoryFragment
import app.request.RequestChatHistoryDeleteOne
import com.mellavo.camerastudy.http.bean.HistoryItem
import kotlinx.coroutines.launch

/** Kind 28: confirming "delete this history item" asks to delete that problem from its subject's history. */
class ActionLambda(private val fragment: HistoryFragment, private val kind: Int, private val item: HistoryItem) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.lifecycleScope.launch {
            fragment.getHistoryViewModel().dispatch(
                RequestChatHistoryDeleteOne(fragment.logonRepo.loadUserToken(), item.problem_id, fragment.getQueryKey())
            )
        }
    }
}
