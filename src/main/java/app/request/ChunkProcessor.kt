/*
 * Emits a chunk result event to the repository and then, for any status other than
 * "problem_finish", emits a second completion event carrying the chunk's error code.
 */
package app.request

import com.mellavo.camerastudy.http.bean.ResponseBeanOfChunk
import kotlinx.coroutines.CoroutineScope

class ChunkProcessor(
    private val repository: ApiRepository,
    private val chunk: ResponseBeanOfChunk,
    private val status: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val event = OnChunkAllResult(chunk, status, 4, "")
        repository.emitEvent(event)
        // The string literal sits on the left, so a mismatch simply falls through to the
        // completion event.
        if ("problem_finish" != status) {
            val errorCode = chunk.errorCode
            val event2 = ResultOfResponseComplete(errorCode)
            repository.emitEvent(event2)
        }
    }
}
