/*
 * Reports a chunk result by emitting OnChunkAllResult with the bean, the progress string, the
 * number 2 and the phone number, then maybe a completion event.
 */
package app.request

import com.mellavo.camerastudy.http.bean.ResponseBeanOfChunk

class ChunkProgressLambda(
    private val repository: ApiRepository,
    private val responseBeanOfChunk: ResponseBeanOfChunk,
    private val string: String,
    private val mPhoneNumber: String,
) {
    suspend operator fun invoke() {
        val chunkProgressFlow = string
        val data = responseBeanOfChunk
        val repo = repository
        repo?.emitEvent(OnChunkAllResult(data, chunkProgressFlow, 2,mPhoneNumber))
        // Only an exact, case-sensitive match on "problem_finish" skips ResultOfResponseComplete,
        // so that string yields one event and any other string yields two.
        if (!"problem_finish".equals(chunkProgressFlow)) {
            repo?.emitEvent(ResultOfResponseComplete(
                data.errorCode
            ))
        }
    }
}
