package app.api

import com.mellavo.camerastudy.http.bean.ResponseBeanOfChunk
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a streamed chat answer line by line while it arrives and reports each line to [callback].
 * Each non-blank line is one JSON object:
 * - `{"event":"begin","problem_id":1,"chat_id":"c"}` → [ChunkCallback.onStreamBegin]
 * - `{"event":"chunk","problem_id":1,"chat_id":"c","content":"text","done":false}` → [ChunkCallback.onStreamChunk]
 * - `{"event":"result","task":"…","errcode":0,"data":{…},"errmsg":""}`, or a plain
 *   `{"errcode":…}` reply without "event" → [ChunkCallback.onStreamResult]
 * The read body is passed on when [keepBody] is set, else an empty body of the same type.
 */
class ChunkStreamInterceptor(
    private val callback: ChunkCallback,
    private val requestId: Long,
    private val keepBody: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The stream's id is current from here until the chat stops its typewriter.
        com.bumptech.glide.AppGlobals.application.addId(requestId)
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        val contentType = body.contentType()
        val text = StringBuilder()
        body.source().use { source ->
            while (true) {
                val line = source.readUtf8Line() ?: break
                text.append(line).append('\n')
                if (line.isNotBlank()) {
                    dispatch(line)
                }
            }
        }
        val passed = if (keepBody) text.toString() else ""
        return response.newBuilder().body(passed.toResponseBody(contentType)).build()
    }

    private fun dispatch(line: String) {
        val json = try {
            JSONObject(line)
        } catch (e: JSONException) {
            return
        }
        when (json.optString("event")) {
            "begin" -> callback.onStreamBegin(json.optLong("problem_id"), json.optString("chat_id"))
            "chunk" -> callback.onStreamChunk(
                json.optLong("problem_id"),
                requestId,
                json.optString("content"),
                json.optString("chat_id"),
                // A chunk line is streamed text: the chat types it out (OnChunkEvent.isChunkMode).
                true
            )
            "result", "" -> if (json.has("errcode")) {
                val result = BEAN_MOSHI.adapter(ResponseBeanOfChunk::class.java).fromJson(line) ?: return
                callback.onStreamResult(result, json.optString("task"))
            }
        }
    }

    companion object {
        /** Parses like the rest of the app: Moshi with the beans' @Json names (errcode, data, errmsg, problem …). */
        private val BEAN_MOSHI: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
}
