/*
 * Fetches the share QR code: a RequestBean holding the current Unix time in seconds and a
 * signature over an empty parameter map is sent with the token, and the service's result is
 * emitted into the flow.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.beanRequestCall(
    repository: ApiServiceHolder,
    token: String,
) {
    val opts = linkedMapOf<String, Any?>()
    val seconds = System.currentTimeMillis() / 1000
    // The signing key depends on which server the build talks to.
    val apiKey =  if ("https://api.example/" != "https://alt.example/" && "https://api.example/" != "https://api.example/") {
        "SIGN_KEY_PLACEHOLDER_A"
    } else {
        RequestSigner.signSecret()
    }
    val bean = RequestBean(
        timestamps = seconds,
        sign = RequestSigner.sign(seconds, apiKey,opts)
    )

    emit(repository.apiService.getShareQrcode(token, bean))
}
