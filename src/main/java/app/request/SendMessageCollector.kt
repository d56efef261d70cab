package app.request

import app.api.ChatStreamRepository
import app.api.ResultRequest
import app.common.RequestErrorAction
import app.flow.RequestSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class SendMessageCollector(private val type: Int, private val repository: ChatStreamRepository, private val token: String, private val chatId: String) {

    suspend fun invoke(scope: CoroutineScope) {
        val source = RequestSource(ResultRequest(type, repository, chatId, token)).flowOn(Dispatchers.IO)
        // RequestErrorAction sees only request and start failures; operators above the final
        // flowOn run on IO, collection in the caller's context.
        source.onStart(RequestStartAction(2)).catch(RequestErrorAction(4)).flowOn(Dispatchers.IO).collect(ChatEvent.INSTANCE)
    }
}
