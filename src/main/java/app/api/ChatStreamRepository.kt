package app.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

/**
 * Chat calls over [chatService]. Which client the service was built on decides whether the answer
 * is streamed to a [ChunkCallback] (see [ApiFactory.createRetrofit]).
 */
class ChatStreamRepository(@JvmField val chatService: ChatApiService) {

    /** Sends [input] as a chat message and emits the answer body once. */
    @Suppress("UNCHECKED_CAST")
    fun streamAnswer(input: String, token: String): Flow<ResponseBody> =
        flow(ChatSend(input, this, token)) as Flow<ResponseBody>

    /** Sends a fixed chat marker such as "+=end problem=+" and emits the answer body once. */
    @Suppress("UNCHECKED_CAST")
    fun fetch(label: String, token: String): Flow<ResponseBody> =
        flow(ChatSend(label, this, token)) as Flow<ResponseBody>
}
