/*
 * Logs in with an account and code: the account is encrypted, signed together with the code and
 * equipment ID, sent to login with no token, and the response is emitted once.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanRequestLogon
import kotlinx.coroutines.flow.flow

// 登录请求 - 用于用户登录认证
fun LogonRequest(
    apiServiceHolder: ApiServiceHolder,
    account: String,
    code: String,
    equipmentId: String
) = flow {
    val signedParams = mutableMapOf<String, String>()
    // Encrypted once and reused below, so the signed user_key and the body's user_key are the same
    // string; the plain account is never sent.
    val encryptedUserKey = RequestSigner.encrypt(account)
    // 加密并添加用户账号
    signedParams["user_key"] = encryptedUserKey
    // 添加验证码
    signedParams["code"] = code
    // 添加设备ID
    signedParams["equipment_id"] = equipmentId

    // Whole seconds since the epoch.
    val timestamp = System.currentTimeMillis() / 1000

    val signature = RequestSigner.sign(
        timestamp,
        // 按服务器地址选择签名密钥
        if ("https://service-one.example/" != "https://www.service-two.example/" &&
            "https://service-one.example/" != "https://service-one.example/"
        ) "YOUR_SIGN_SECRET_DEV" else RequestSigner.signSecret(),
        signedParams
    )

    val requestData = RequestBeanRequestLogon(
        user_key = encryptedUserKey,
        code = code,
        equipment_id = equipmentId,
        timestamps = timestamp,
        sign = signature
    )

    val response = apiServiceHolder.apiService.login(
        requestData = requestData
    )
    emit(response)
}
