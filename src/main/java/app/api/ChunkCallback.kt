package app.api

import com.mellavo.camerastudy.http.bean.ResponseBeanOfChunk

/**
 * Receives the parts of a streamed chat answer, as read by [ChunkStreamInterceptor].
 */
interface ChunkCallback {
    /** The whole answer arrived: the final bean and the task status it belongs to. */
    fun onStreamResult(result: ResponseBeanOfChunk, status: String)

    /** The server opened the answer for this problem and chat. */
    fun onStreamBegin(problemId: Long, chatId: String)

    /** One piece of answer text; requestId is the time given to [ApiFactory.createRetrofit]. */
    fun onStreamChunk(problemId: Long, requestId: Long, text: String, chatId: String, isChunkMode: Boolean)
}
