package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanLearnInformation
import kotlinx.coroutines.flow.flow

// 学习信息请求
fun LearnInfoRequest(
    apiServiceHolder: ApiServiceHolder,
    endpoint: String
) = flow {
    // Empty map, so no request fields are added to the signed parameters.
    val nonSignatureParams = mutableMapOf<String, String>()
    // 无非签名参数
    val timestamp = System.currentTimeMillis() / 1000

    val signature = RequestSigner.sign(
        timestamp = timestamp,
        // 按服务器地址选择签名密钥
        secret = if ("https://service-one.example/" != "https://www.service-two.example/" &&
            "https://service-one.example/" != "https://service-one.example/"
        ) "YOUR_SIGN_SECRET_DEV" else "YOUR_SIGN_SECRET",
        nonSignatureParams = nonSignatureParams
    )

    val requestData = RequestBeanLearnInformation(
        timestamp = timestamp,
        signature = signature
    )

    val response = apiServiceHolder.apiService.uploadLearningStatistic(
        learnInfoUrl = endpoint,
        requestData = requestData
    )

    // Emits once per collection. If the upload call throws, the error reaches the collector and
    // emit is skipped.
    emit(response)
}
