/*
 * Sends a delete-all request to chatService.deleteAllProblems with the token and a body holding
 * only a timestamp and a signature over an empty parameter map, then emits the result into the
 * flow.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanChatHistoryDeleteAll
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.chatHistoryDeleteAllCall(
    client: ChatStreamRepository,
    token: String,
) {
    val opts = linkedMapOf<String, Any?>()
    // Unix time in whole seconds; the same value is both signed and sent, so the two match.
    val seconds = System.currentTimeMillis() / 1000
    // The signing key depends on which server the build talks to.
    val apiKey = if ("https://api.example/" != "https://alt.example/" && "https://api.example/" != "https://api.example/") {
        "SIGN_KEY_PLACEHOLDER_A"
    } else {
        RequestSigner.signSecret()
    }
    val body = RequestBeanChatHistoryDeleteAll(
        timestamps = seconds,
        sign = RequestSigner.sign(seconds, apiKey, opts)
    )

    emit(client.chatService.deleteAllProblems(token, body))
}
