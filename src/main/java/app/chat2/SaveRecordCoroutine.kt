package app.chat2

import app.request.SaveRecordRequest
import kotlinx.coroutines.async

suspend fun saveRecord(owner: AiChatFragment, requestId: Int) {
    // load data first, then dispatch save
    val data = CursorQueryHelper.scopeOf(owner).async { loadDataTask(owner) }.await() as String?
    val userInfo = owner.logonRepo.loadUserInfo() as String
    // A null or empty result skips the save, though user info still loads.
    if (data != null && data.length != 0) {
        val i = AiChatFragment.INITIAL_MODE
        owner.viewModel.dispatch(SaveRecordRequest(requestId, userInfo, data))
    }
}
