/*
 * Wraps the signed logout call in a cold flow that emits its one response; nothing is stamped,
 * signed or sent until a collector starts.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanRequestLogout
import kotlinx.coroutines.flow.flow

/**
 * A signed logout that sends no fields beyond the timestamp and signature, with the given
 * token.
 */
fun LogoutRequest(
    apiServiceHolder: ApiServiceHolder,
    token: String
) = flow {
    val signedParams = mutableMapOf<String, String>()

    // Integer division drops the millisecond part, e.g. 1_700_000_000_999 becomes 1_700_000_000.
    val timestamp = System.currentTimeMillis() / 1000

    val signature = RequestSigner.sign(
        timestamp,
        // 按服务器地址选择签名密钥
        if ("https://service-one.example/" != "https://www.service-two.example/" &&
            "https://service-one.example/" != "https://service-one.example/"
        ) "YOUR_SIGN_SECRET_DEV" else RequestSigner.signSecret(),
        signedParams
    )

    val requestData = RequestBeanRequestLogout(
        timestamps = timestamp,
        sign = signature
    )

    // A failing call throws to the collector and emit is never reached.
    val response = apiServiceHolder.apiService.logout(
        token = token,
        requestData = requestData
    )

    emit(response)
}
