package app.share

import com.mellavo.camerastudy.ShareActivity
import app.response.handlers.ResponseDispatcher

class ShareActivityCollector(
    private val activity: ShareActivity
) {
    suspend operator fun invoke() {
        // Collection suspends until the result flow completes or the coroutine is cancelled.
        activity.viewModel.stateFlow
            .collect(ResponseDispatcher(4, activity))
    }
}
