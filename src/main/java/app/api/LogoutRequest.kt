package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanRequestLogout
import kotlinx.coroutines.flow.flow

/**
 * A signed logout that sends no fields beyond the timestamp and signature, posted to the given
 * endpoint.
 */
fun LogoutRequest(
    apiServiceHolder: ApiServiceHolder,
    endpoint: String
) = flow {
    val nonSignatureParams = mutableMapOf<String, String>()

    // Seconds, not milliseconds. The body sends this same value.
    val timestamp = System.currentTimeMillis() / 1000

    val signature = RequestSigner.sign(
        timestamp = timestamp,
        // 按服务器地址选择签名密钥
        secret = if ("https://service-one.example/" != "https://www.service-two.example/" &&
            "https://service-one.example/" != "https://service-one.example/"
        ) "YOUR_SIGN_SECRET_DEV" else "YOUR_SIGN_SECRET",
        nonSignatureParams = nonSignatureParams
    )

    val requestData = RequestBeanRequestLogout(
        timestamp = timestamp,
        signature = signature
    )

    val response = apiServiceHolder.apiService.logout(
        logoutUrl = endpoint,
        requestData = requestData
    )

    emit(response)
}
