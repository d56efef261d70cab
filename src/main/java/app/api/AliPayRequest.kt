/*
 * Signs an Alipay payment request for one package and emits the server's response once; as a cold
 * flow, it stamps, signs and sends anew on each collection.
 */
package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanPAYALI
import kotlinx.coroutines.flow.flow

// 支付宝支付请求
fun AliPayRequest(
    packageId: Int,
    apiServiceHolder: ApiServiceHolder,
    token: String
) = flow {
    // package_id stays an Int, hence the Any value type of this map.
    val signedParams = mutableMapOf<String, Any>(
        "package_id" to packageId
    )

    // Whole seconds: 1_700_000_000_123 ms becomes 1_700_000_000.
    val timestamp = System.currentTimeMillis() / 1000

    val signature = RequestSigner.sign(
        timestamp,
        // 按服务器地址选择签名密钥
        if ("https://service-one.example/" != "https://www.service-two.example/" &&
            "https://service-one.example/" != "https://service-one.example/"
        ) "YOUR_SIGN_SECRET_DEV" else RequestSigner.signSecret(),
        signedParams
    )

    val requestData = RequestBeanPAYALI(
        package_id = packageId,
        timestamps = timestamp,
        sign = signature
    )

    val response = apiServiceHolder.apiService.payWithAlipay(
        token = token,
        requestData = requestData
    )

    // Each collection emits exactly this one value.
    emit(response)
}
