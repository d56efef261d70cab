package app.request

import app.api.ChatStreamRepository
import app.api.ratingSubmitCall
import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class SendMessageCollector(private val type: Int, private val repository: ChatStreamRepository, private val token: String, private val chatId: String) {

    suspend fun invoke(scope: CoroutineScope) {
        val source = StudyEventSource<ResponseBody> { ratingSubmitCall(chatId, type, repository, token) }.flowOn(Dispatchers.IO)
        // The catch sees only request and start failures; operators above the final
        // flowOn run on IO, collection in the caller's context.
        source.onStart {}.catch { it.printStackTrace() }.flowOn(Dispatchers.IO).collect {}
    }
}
