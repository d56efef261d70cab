package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 分享描述
 */
data class ResponseBeanOfShareDescription(
    @Json(name = "errcode") var errorCode : Int = -1,
    @Json(name = "data") var data:ShareDescription,
    @Json(name = "errmsg") var errorMsg:String,
)
