package app.chat2

import app.request.SendFeedback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.async

suspend fun saveRecord(owner: AiChatFragment, requestId: Int) {
    // load data first, then dispatch save
    val data = owner.lifecycleScope.async { loadDataTask(owner) }.await() as String?
    val token = owner.logonRepo.loadUserToken()
    // A null or empty result skips the save, though user info still loads.
    if (data != null && data.length != 0) {
        val i = AiChatFragment.INITIAL_MODE
        owner.viewModel.dispatch(SendFeedback(token, requestId, data))
    }
}

/** The latest chat id, as LoadDataTask loads it. */
private suspend fun loadDataTask(owner: AiChatFragment): Any? = LoadDataTask(owner).load()
