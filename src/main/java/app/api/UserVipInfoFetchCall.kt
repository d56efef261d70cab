/*
 * Fetches the user's VIP information: a bean with the current Unix time in seconds and a signature
 * over no parameters is sent with the token to getUserVipInfo, and the result is emitted into the
 * flow.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanUserVipInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.userVipInfoFetchCall(
    repository: ApiServiceHolder,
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
    val vipBean = RequestBeanUserVipInfo(
        timestamps = seconds,
        sign = RequestSigner.sign(seconds,apiKey, opts)
    )

    emit(repository.apiService.getUserVipInfo(token, vipBean))
}
