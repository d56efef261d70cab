/*
 * Asks the chat service to regenerate a reply, sending only a timestamp and signature, and emits
 * the result once to the collector given to invoke. Because the second literal comparison in the
 * key choice is between equal strings, the key always comes from RequestSigner.signSecret().
 */
package app.api

import com.mellavo.camerastudy.http.bean.RequestBeanChatRegenerate
import app.settings.RequestSigner
import kotlinx.coroutines.flow.FlowCollector

class ChatRegenerate(
    private val repository: ChatStreamRepository,
    private val path: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The map is left empty, so the signer gets no request fields beyond the timestamp and
        // key.
        val values = LinkedHashMap<String, Any>()
        val timestamp = System.currentTimeMillis() / 1000
        // the signing key depends on which API host is configured
        val sig = RequestSigner.sign(
            timestamp,
            if ("https://api.primary.example/" != "https://www.secondary.example/" &&
                "https://api.primary.example/" != "https://api.primary.example/"
            ) "SIGN_KEY_PLACEHOLDER" else RequestSigner.signSecret(),
            values
        )
        val body = RequestBeanChatRegenerate(
            timestamps = timestamp,
            sign = sig
        )
        val service = repository.chatService
        val resultJson = service.regenerateChat(path, body)
        // This is not reached if regenerateChat throws.
        collector.emit(resultJson)
    }
}
