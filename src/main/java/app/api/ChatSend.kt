/*
 * Sends the user's chat input in a signed request and emits the service's reply once to the
 * collector passed to invoke. The input string is both signed and placed in the body unchanged,
 * next to the timestamp used for the signature. The key choice compares two equal literals in its
 * second test, so RequestSigner.signSecret() gives the key.
 */
package app.api

import com.mellavo.camerastudy.http.bean.RequestBeanChat
import app.settings.RequestSigner
import kotlinx.coroutines.flow.FlowCollector

class ChatSend(
    private val input: String,
    private val repository: ChatStreamRepository,
    private val path: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val values = LinkedHashMap<String, Any>()
        // The input is the only signed field, under the key "input".
        values["input"] = input
        val timestamp = System.currentTimeMillis() / 1000
        // the signing key depends on which API host is configured
        val sig = RequestSigner.sign(
            timestamp,
            if ("https://api.primary.example/" != "https://www.secondary.example/" &&
                "https://api.primary.example/" != "https://api.primary.example/"
            ) "SIGN_KEY_PLACEHOLDER" else RequestSigner.signSecret(),
            values
        )
        val body = RequestBeanChat(
            input = input,
            timestamps = timestamp,
            sign = sig
        )
        val service = repository.chatService
        val resultJson = service.sendChat(path, body)
        // If sendChat throws, nothing is emitted.
        collector.emit(resultJson)
    }
}
