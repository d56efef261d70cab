package app.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mellavo.camerastudy.http.bean.ResponseBeanOfChunk
import com.squareup.moshi.Json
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
 *   `{"errcode":…}` reply without "event" → [ChunkCallback.onStreamStart]
 * The read body is passed on when [keepBody] is set, else an empty body of the same type.
 */
class ChunkStreamInterceptor(
    private val callback: ChunkCallback,
    private val requestId: Long,
    private val keepBody: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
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
                json.optBoolean("done")
            )
            "result", "" -> if (json.has("errcode")) {
                val result = BEAN_GSON.fromJson(line, ResponseBeanOfChunk::class.java)
                callback.onStreamStart(result, json.optString("task"))
            }
        }
    }

    companion object {
        /** Field names follow the beans' @Json names (errcode, data, errmsg, problem …). */
        private val BEAN_GSON: Gson = GsonBuilder()
            .setFieldNamingStrategy { field -> field.getAnnotation(Json::class.java)?.name ?: field.name }
            .create()
    }
}
