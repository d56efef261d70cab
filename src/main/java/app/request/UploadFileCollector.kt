/*
 * Builds an ImageUploadQuestion request from filePath and token, runs it on the IO dispatcher, and
 * emits RetryPolicy.LOADING before it starts. A failure runs StatusEmitLambda with the path and 1.
 * Results pass through IndexedFlow into QuestionUploadWithIdCollector, which gets the timeout and
 * the path.
 */
package app.request

import app.api.ChatStreamRepository
import app.api.ImageUploadQuestion
import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class UploadFileCollector(private val repository: ChatStreamRepository, private val token: String, private val filePath: String, private val uploader: ApiRepository, private val timeoutMillis: Long) {

    suspend fun invoke(scope: CoroutineScope) {
        val source = StudyEventSource<ResponseBody>(ImageUploadQuestion(filePath, repository, token)).flowOn(Dispatchers.IO)
        // The catch covers only the upload request and the start action; mapping or
        // collector errors are not caught.
        val handled = source.onStart { uploader.emitAction(RetryPolicy.LOADING) }.catch { StatusEmitLambda(uploader, filePath, 1).invokeSuspend() }
        // Flows are cold, so nothing runs, not even the LOADING action, until this collect call
        // starts the chain.
        IndexedFlow(handled, uploader, 9).flowOn(Dispatchers.IO).collect(QuestionUploadWithIdCollector(uploader, timeoutMillis, filePath))
    }
}
