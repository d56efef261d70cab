package app.chat2

import app.request.SendNumberedTextRequest

private suspend inline fun HistoryFragment.SendNumberedTextCoroutine() {
    // The pre-increment advances pageNumber before the request, so from 0 the request asks for
    // page 1.
    historyViewModel.dispatch(
        SendNumberedTextRequest(
            logonRepo.loadUserInfo(), queryKey, (++pageNumber)
        )
    )
}
