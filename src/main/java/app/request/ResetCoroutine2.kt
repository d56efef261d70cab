package app.request

import kotlinx.coroutines.CoroutineScope

/**
 * Launch block that only emits HistoryRefresh; it sends no request.
 */
fun ResetCoroutine2(uploader: ApiRepository): suspend CoroutineScope.() -> Unit = {
    uploader.emitEvent(HistoryRefresh.INSTANCE)
}
