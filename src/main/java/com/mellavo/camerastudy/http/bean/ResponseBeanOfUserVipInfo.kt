package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 用户vip信息返回
 */
data class ResponseBeanOfUserVipInfo(
    @Json(name = "errcode") var errorCode : Int = -1,
    @Json(name = "data") var data:VipInfo,
    @Json(name = "errmsg") var errorMsg:String,
)
