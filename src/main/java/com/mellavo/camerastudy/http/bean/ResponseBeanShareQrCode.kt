package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 返回分享二维码
 */
data class ResponseBeanShareQrCode(
    @Json(name = "errcode") var errorCode : Int = -1,
    @Json(name = "data") var data:ShareQrCode,
    @Json(name = "errmsg") var errorMsg:String,
)
