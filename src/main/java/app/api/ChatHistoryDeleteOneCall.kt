package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanChatHistoryDeleteOne
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.chatHistoryDeleteOneCall(
    itemId: Int,
    client: ChatStreamRepository,
    token: String,
) {
    val opts = linkedMapOf<String, Any?>()
    // Signed under "problem_id", the bean's field; the value must stay identical to what is sent.
    opts["problem_id"] = itemId
    // One reading shared by bean and signature.
    val seconds = System.currentTimeMillis() / 1000
    // The signing key depends on which server the build talks to.
    val apiKey = if ("https://api.example/" != "https://alt.example/" && "https://api.example/" != "https://api.example/") {
        "SIGN_KEY_PLACEHOLDER_A"
    } else {
        RequestSigner.signSecret()
    }
    val delete = RequestBeanChatHistoryDeleteOne(
        problem_id = itemId,
        timestamps = seconds,
        sign = RequestSigner.sign(seconds, apiKey, opts)
    )

    emit(client.chatService.deleteProblem(token, delete))
}
