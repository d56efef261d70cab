package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 心灵鸡汤
 */
data class ResponseBeanOfSoulSoup(
    @field:Json(name = "errcode") var errorCode : Int = -1,
    @field:Json(name = "data") var data:String,
    @field:Json(name = "errmsg") var errorMsg:String,
)
