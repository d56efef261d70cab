/*
 * Links the current user through a share code: signs the code with a seconds timestamp, posts it
 * with the token, and emits the response once.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanRequestUserLink
import kotlinx.coroutines.flow.flow

// 用户链接请求 - 提交分享码
fun UserLinkRequest(
    shareCode: String,
    apiServiceHolder: ApiServiceHolder,
    token: String
) = flow {
    // share_code is the only signed field; the token goes as a call argument, outside the
    // signature.
    val signedParams = mutableMapOf<String, String>()
    // 添加分享码
    signedParams["share_code"] = shareCode

    val timestamp = System.currentTimeMillis() / 1000

    val signature = RequestSigner.sign(
        timestamp,
        // 按服务器地址选择签名密钥
        if ("https://service-one.example/" != "https://www.service-two.example/" &&
            "https://service-one.example/" != "https://service-one.example/"
        ) "YOUR_SIGN_SECRET_DEV" else RequestSigner.signSecret(),
        signedParams
    )

    // Same shareCode as signed above.
    val requestData = RequestBeanRequestUserLink(
        share_code = shareCode,
        timestamps = timestamp,
        sign = signature
    )

    val response = apiServiceHolder.apiService.linkUser(
        token = token,
        requestData = requestData
    )

    emit(response)
}
