package app.request

import app.api.ChatStreamRepository
import app.api.ImageUploadQuestion
import app.flow.RequestSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class UploadFileCollector(private val repository: ChatStreamRepository, private val token: String, private val filePath: String, private val uploader: ApiRepository, private val timeoutMillis: Long) {

    suspend fun invoke(scope: CoroutineScope) {
        val source = RequestSource(ImageUploadQuestion(filePath, repository, token)).flowOn(Dispatchers.IO)
        // UploadErrorAction covers only the upload request and UploadStartAction; mapping or
        // collector errors are not caught.
        val handled = source.onStart(UploadStartAction(uploader)).catch(UploadErrorAction(uploader, filePath, 1))
        // This flowOn moves mapping and error handling onto IO, leaving collection in the caller's
        // context.
        StateMappedFlow(handled, uploader, 9).flowOn(Dispatchers.IO).collect(QuestionUploadWithIdCollector(uploader, timeoutMillis, filePath))
    }
}
