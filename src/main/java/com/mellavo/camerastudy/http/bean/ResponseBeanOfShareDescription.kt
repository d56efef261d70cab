package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 分享描述
 */
data class ResponseBeanOfShareDescription(
    @field:Json(name = "errcode") var errorCode : Int = -1,
    @field:Json(name = "data") var data:ShareDescription,
    @field:Json(name = "errmsg") var errorMsg:String,
)
