package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 微信相关信息返回
 */
data class ResponseBeanOfWechat(
    @Json(name = "errcode") var errorCode : Int = -1,
    @Json(name = "data") var data:WechatLogo,
    @Json(name = "errmsg") var errorMsg:String,
)
