package app.api

import app.settings.RequestSigner
import com.mellavo.camerastudy.http.bean.RequestBeanGeneralInformation
import kotlinx.coroutines.flow.flow

// 获取信息请求 - 按信息类型获取数据
fun GeneralInfoRequest(
    apiServiceHolder: ApiServiceHolder,
    infoType: String
) = flow {
    // Only the info type is signed. It is the one body field besides the timestamp and the
    // signature.
    val signedParams = mutableMapOf<String, String>()
    // 信息类型
    signedParams["info_type"] = infoType

    val timestamp = System.currentTimeMillis() / 1000

    val signature = RequestSigner.sign(
        timestamp,
        // 按服务器地址选择签名密钥
        if ("https://service-one.example/" != "https://www.service-two.example/" &&
            "https://service-one.example/" != "https://service-one.example/"
        ) "YOUR_SIGN_SECRET_DEV" else RequestSigner.signSecret(),
        signedParams
    )

    val requestData = RequestBeanGeneralInformation(
        info_type = infoType,
        timestamps = timestamp,
        sign = signature
    )

    // No token is passed here, unlike most requests in this package. The service call takes
    // only the body.
    val response = apiServiceHolder.apiService.getPersonalInformation(
        requestData = requestData
    )

    emit(response)
}
