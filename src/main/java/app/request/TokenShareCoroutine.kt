/*
 * Builds the launch block that runs subjectsFetchCall on IO, emits a LOADING action when the flow
 * starts, and passes errors to recoverFromError with 3. The flow is then wrapped by IndexedFlow
 * with the same uploader and 3. Each result string is handled by QuestionUploadCollector with the
 * request timestamp.
 */
package app.request

import app.api.ChatStreamRepository
import app.api.subjectsFetchCall
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

fun TokenShareCoroutine(
    apiService: ChatStreamRepository,
    token: String,
    uploader: ApiRepository,
    timestamp: Long
): suspend CoroutineScope.() -> Unit = {
    val request: suspend FlowCollector<Any?>.() -> Unit = { subjectsFetchCall(apiService, token) }
    val requestFlow = flow(request)
        .flowOn(Dispatchers.IO)
        .onStart { uploader.emitAction(RetryPolicy.LOADING) }
        .catch { recoverFromError(3, uploader, this, it) }
    IndexedFlow(requestFlow, uploader, 3)
        .flowOn(Dispatchers.IO)
        .collect(QuestionUploadCollector(uploader, timestamp))
}
