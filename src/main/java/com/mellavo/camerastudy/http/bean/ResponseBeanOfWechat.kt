package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 微信相关信息返回
 */
data class ResponseBeanOfWechat(
    @field:Json(name = "errcode") var errorCode : Int = -1,
    @field:Json(name = "data") var data:WechatLogo,
    @field:Json(name = "errmsg") var errorMsg:String,
)
