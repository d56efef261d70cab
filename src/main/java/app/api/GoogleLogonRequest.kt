/*
 * Collects to one response from loginWithFacebook after signing the token, equipment ID and share
 * code with a seconds timestamp; every collection re-signs and re-sends.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanRequestLogonGoogle
import kotlinx.coroutines.flow.flow

// 第三方登录请求 - 使用令牌进行用户登录认证
fun GoogleLogonRequest(
    apiServiceHolder: ApiServiceHolder,
    token: String,
    equipmentId: String,
    shareCode: String
) = flow {
    // Keys here must match the values placed in the bean below, since only this map and the
    // timestamp go into the signature.
    val signedParams = mutableMapOf<String, String>()
    // 添加登录令牌
    signedParams["token"] = token
    // 添加设备ID
    signedParams["equipment_id"] = equipmentId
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

    val requestData = RequestBeanRequestLogonGoogle(
        token = token,
        equipment_id = equipmentId,
        share_code = shareCode,
        timestamps = timestamp,
        sign = signature
    )

    // No separate token argument is passed; the token rides inside the body.
    val response = apiServiceHolder.apiService.loginWithFacebook(
        requestData = requestData
    )
    emit(response)
}
