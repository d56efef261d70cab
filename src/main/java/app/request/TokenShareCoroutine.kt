package app.request

import app.api.QuestionRepository
import app.api.TokenQuestionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

fun TokenShareCoroutine(
    apiService: QuestionRepository,
    token: String,
    uploader: ApiRepository,
    timestamp: Long
): suspend CoroutineScope.() -> Unit = {
    val request = TokenQuestionRequest(apiService, token, null)
    val requestFlow = flow(request)
        .flowOn(Dispatchers.IO)
        .onStart(QuestionStartAction(uploader, null))
        .catch(QuestionErrorAction(uploader, null, 3))
    QuestionResponseFlow(requestFlow, uploader, 3)
        .flowOn(Dispatchers.IO)
        .collect(QuestionUploadCollector(uploader, timestamp))
}
