/*
 * Sends a signed learning-statistics upload under the given token and emits the response once; the
 * body holds nothing but the timestamp and signature.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanLearnInformation
import kotlinx.coroutines.flow.flow

// 学习信息请求
fun LearnInfoRequest(
    apiServiceHolder: ApiServiceHolder,
    token: String
) = flow {
    // Empty, so only the timestamp and key shape the signature.
    val signedParams = mutableMapOf<String, String>()
    // 无非签名参数
    val timestamp = System.currentTimeMillis() / 1000

    val signature = RequestSigner.sign(
        timestamp,
        // 按服务器地址选择签名密钥
        if ("https://service-one.example/" != "https://www.service-two.example/" &&
            "https://service-one.example/" != "https://service-one.example/"
        ) "YOUR_SIGN_SECRET_DEV" else RequestSigner.signSecret(),
        signedParams
    )

    val requestData = RequestBeanLearnInformation(
        timestamps = timestamp,
        sign = signature
    )

    // Each collection of the flow repeats this upload with a fresh timestamp.
    val response = apiServiceHolder.apiService.uploadLearningStatistic(
        token = token,
        requestData = requestData
    )

    emit(response)
}
