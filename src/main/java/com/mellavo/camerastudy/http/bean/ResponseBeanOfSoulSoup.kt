package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 心灵鸡汤
 */
data class ResponseBeanOfSoulSoup(
    @Json(name = "errcode") var errorCode : Int = -1,
    @Json(name = "data") var data:String,
    @Json(name = "errmsg") var errorMsg:String,
)
