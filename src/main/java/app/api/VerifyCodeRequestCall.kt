/*
 * Asks the server to send a verification code. The destination is encrypted into user_key, which
 * is signed and sent in the bean together with the login channel and source tag. No token is
 * involved, and the result is emitted into the flow.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanRequestVerifyCode
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.verifyCodeRequestCall(
    repository: ApiServiceHolder,
    destination: String,
    channel: String,
    sourceTag: String,
) {
    val opts = linkedMapOf<String, Any?>()
    // Encrypted once and reused, so the signed user_key and the sent one are the same string.
    val userKey = RequestSigner.encrypt(destination)
    opts["user_key"] = userKey
    opts["login_type"] = channel
    opts["share_code"] = sourceTag
    val seconds = System.currentTimeMillis() / 1000
    // The signing key depends on which server the build talks to.
    val apiKey = if ("https://api.example/" != "https://alt.example/" && "https://api.example/" != "https://api.example/") {
        "SIGN_KEY_PLACEHOLDER_A"
    } else {
        RequestSigner.signSecret()
    }
    val codebean = RequestBeanRequestVerifyCode(
        user_key = userKey,
        login_type = channel,
        share_code = sourceTag,
        timestamps = seconds,
        sign = RequestSigner.sign(seconds,apiKey, opts)
    )

    emit(repository.apiService.sendVerifyCode(codebean))
}
