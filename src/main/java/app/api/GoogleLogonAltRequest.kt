/*
 * Signs the token, equipment ID and share code, sends them to loginWithGoogle and emits the single
 * response; the flow does nothing until collected.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanRequestLogonGoogle
import kotlinx.coroutines.flow.flow

/**
 * The token travels inside the signed body rather than as a separate call argument.
 */
fun GoogleLogonAltRequest(
    apiServiceHolder: ApiServiceHolder,
    token: String,
    equipmentId: String,
    shareCode: String
) = flow {
    val signedParams = mutableMapOf<String, String>()
    signedParams["token"] = token
    signedParams["equipment_id"] = equipmentId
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

    // Each body field repeats a value from signedParams, so editing one without the other lets the
    // body and the signature disagree.
    val requestData = RequestBeanRequestLogonGoogle(
        token = token,
        equipment_id = equipmentId,
        share_code = shareCode,
        timestamps = timestamp,
        sign = signature
    )

    val response = apiServiceHolder.apiService.loginWithGoogle(
        requestData = requestData
    )
    emit(response)
}
