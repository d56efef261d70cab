/*
 * Submits a score for a chat: chat_id and score are signed in that order, the bean carries the
 * same values with the timestamp and signature, and the result of chatService.rateChat for the
 * token is emitted into the flow.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanRating
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.ratingSubmitCall(
    chatId: String,
    score: Int,
    client: ChatStreamRepository,
    token: String,
) {
    val opts = linkedMapOf<String, Any?>()
    // The keys are the bean's field names, and the values are the ones sent.
    opts["chat_id"] = chatId
    opts["score"] = score
    val seconds = System.currentTimeMillis() / 1000
    // The signing key depends on which server the build talks to.
    val apiKey = if ("https://api.example/" != "https://alt.example/" && "https://api.example/" != "https://api.example/") {
        "SIGN_KEY_PLACEHOLDER_A"
    } else {
        RequestSigner.signSecret()
    }
    val ratingbean = RequestBeanRating(
        score = score,
        chat_id = chatId,
        timestamps = seconds,
        sign = RequestSigner.sign(seconds,apiKey, opts)
    )

    emit(client.chatService.rateChat(token, ratingbean))
}
