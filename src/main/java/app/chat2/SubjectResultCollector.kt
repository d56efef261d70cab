/*
 * Turns chat history actions into screen updates for the history fragment. A subject-history
 * result shows one of three things: a list headed by an "all history" entry, an empty state, or a
 * network-error status layout with a click handler. A delete-all result clears the list and the
 * local messages, then dispatches the all-tab action. A refresh action launches a new
 * subjects-history request. Before either result is handled, handleLoginExpired checks its error
 * code, and a true return stops further handling.
 */
package app.chat2

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.request.ActionBase
import app.request.HistoryDeleteAllResult
import app.request.HistoryRefresh
import app.request.HistoryTabAll
import app.request.ResultOfSubjectsHistory
import app.chat.DeleteMessagesCoroutine
import app.settings.ToastHelper
import com.mellavo.camerastudy.R
import com.mellavo.camerastudy.http.bean.Subject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class SubjectResultCollector(private val fragment: AiHistoryFragment) : FlowCollector<ActionBase> {
    
    override suspend fun emit(value: ActionBase) {
        when (value) {
            is ResultOfSubjectsHistory -> {
                val result = value.result
                // A null result is checked for login expiry as error code 0, then goes on to the
                // network-error branch.
                if (!fragment.handleLoginExpired(result?.errorCode ?: 0)) {
                    if (result != null) {
                        val data = result.data
                        if (!data.isNullOrEmpty()) {
                            val mutableList = data.toMutableList()
                            // A subject with id 0 is inserted at index 0, so two server subjects
                            // are shown as three entries, starting with all-history.
                            mutableList.add(0, Subject(0, fragment.getString(R.string.str_all_history)))
                            AiHistoryFragment.showHistory(fragment, mutableList)
                        } else {
                            AiHistoryFragment.showEmptyState(fragment)
                        }
                    } else {
                        fragment.hideAllViews()
                        fragment.binding.toolBar.setRightImageButtonVisible(View.INVISIBLE)
                        fragment.binding.statusLayout.visibility = View.VISIBLE
                        ToastHelper.showToastForContext(fragment, fragment.getString(R.string.str_network_unavailable))
                        fragment.binding.statusLayout.setOnClickListener(ViewClickListener(6, fragment))
                    }
                }
            }
            is HistoryDeleteAllResult -> {
                // A null delete-all result is dropped with no toast or view change.
                val result = value.result ?: return
                if (fragment.handleLoginExpired(result.errorCode)) return
                if (result.errorCode != 0) {
                    ToastHelper.showToastForContext(fragment, fragment.getString(R.string.str_delete_all_failed))
                } else {
                    AiHistoryFragment.showHistory(fragment, emptyList<Subject>())
                    AiHistoryFragment.showEmptyState(fragment)
                    // withContext suspends this collector until DeleteMessagesCoroutine finishes
                    // on the IO dispatcher, so hiding the toolbar button and dispatching
                    // HistoryTabAll happen only after the local delete.
                    withContext(Dispatchers.IO, DeleteMessagesCoroutine(fragment.adapterLazy.value))
                    fragment.binding.toolBar.setRightImageButtonVisible(View.INVISIBLE)
                    AiHistoryFragment.getChatViewModel(fragment).dispatch(HistoryTabAll.INSTANCE)
                }
            }
            is HistoryRefresh -> {
                val coroutineScope = fragment.lifecycleScope
                // The request is launched in its own coroutine, so emit returns at once and the
                // collector keeps receiving later actions while the request runs.
                coroutineScope.launch { requestSubjectsHistory(fragment) }
            }
        }
    }
}
