/*
 * Sends a signed delete-user call, authorised by the given token, and emits its response once; the
 * body carries only the timestamp and signature, since no other fields are signed or sent.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanRequestDeleteUser
import kotlinx.coroutines.flow.flow

// 删除用户请求
fun DeleteUserRequest(
    apiServiceHolder: ApiServiceHolder,
    token: String
) = flow {
    // Left empty, so the signature depends only on the timestamp and key.
    val signedParams = mutableMapOf<String, String>()

    val timestamp = System.currentTimeMillis() / 1000

    val signature = RequestSigner.sign(
        timestamp,
        // 按服务器地址选择签名密钥
        if ("https://service-one.example/" != "https://www.service-two.example/" &&
            "https://service-one.example/" != "https://service-one.example/"
        ) "YOUR_SIGN_SECRET_DEV" else RequestSigner.signSecret(),
        signedParams
    )

    val requestData = RequestBeanRequestDeleteUser(
        timestamps = timestamp,
        sign = signature
    )

    val response = apiServiceHolder.apiService.deleteUser(
        token = token,
        requestData = requestData
    )

    emit(response)
}
