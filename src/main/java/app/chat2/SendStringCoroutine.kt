package app.chat2

import app.request.LoadHistoryAction

class SendStringCoroutine(private val owner: HistoryFragment) {

    suspend operator fun invoke() {
        // Dispatches a history load built from stored user info, queryKey and 1.
        owner.historyViewModel.dispatch(
            LoadHistoryAction(
                owner.logonRepo.loadUserInfo(),
                owner.queryKey,
                1
            )
        )
    }
}
