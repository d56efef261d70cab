/*
 * Fetches problem suggestions from chatService.getProblemSuggestions with the token; the bean
 * carries only a timestamp and a signature over an empty parameter map, and the result is emitted
 * into the flow.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanSubjects
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.subjectsFetchCall(
    client: ChatStreamRepository,
    token: String,
) {
    val opts = linkedMapOf<String, Any?>()
    val seconds = System.currentTimeMillis() / 1000
    // The signing key depends on which server the build talks to.
    val apiKey = if ("https://api.example/" != "https://alt.example/" && "https://api.example/" != "https://api.example/") {
        "SIGN_KEY_PLACEHOLDER_A"
    } else {
        RequestSigner.signSecret()
    }
    val examplebean = RequestBeanSubjects(
        timestamps = seconds,
        sign = RequestSigner.sign(seconds,apiKey, opts)
    )

    // Any exception from this call is not caught here, so it reaches the flow's collector.
    emit(client.chatService.getProblemSuggestions(token, examplebean))
}
