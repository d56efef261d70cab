/*
 * Submits a signed Google Pay subscription check and emits the server's response once, taking two
 * tokens: one signed into the body, one passed to the call.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanGooglePay
import kotlinx.coroutines.flow.flow

// 谷歌支付请求 - 提交Google Pay订阅信息
fun GooglePayRequest(
    apiServiceHolder: ApiServiceHolder,
    token: String,
    subscriptionId: String,
    authToken: String
) = flow {
    // authToken is not added, so the signature covers only token and subscription_id.
    val signedParams = mutableMapOf<String, String>()
    // 添加支付令牌
    signedParams["token"] = token
    // 添加订阅ID
    signedParams["subscription_id"] = subscriptionId

    val timestamp = System.currentTimeMillis() / 1000

    val signature = RequestSigner.sign(
        timestamp,
        // 按服务器地址选择签名密钥
        if ("https://service-one.example/" != "https://www.service-two.example/" &&
            "https://service-one.example/" != "https://service-one.example/"
        ) "YOUR_SIGN_SECRET_DEV" else RequestSigner.signSecret(),
        signedParams
    )

    val requestData = RequestBeanGooglePay(
        token = token,
        subscription_id = subscriptionId,
        timestamps = timestamp,
        sign = signature
    )

    // Here authToken, not the signed body token, is the call's token argument.
    val response = apiServiceHolder.apiService.verifyGooglePay(
        token = authToken,
        requestData = requestData
    )

    // Exactly one emission per collection.
    emit(response)
}
