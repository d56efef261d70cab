package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 最普通的返回bean,即通用
 * errorCode,-1表示默认状态
 * data
 * errorMsg
 */
data class ResponseBean(
    @Json(name = "errcode")
    var errorCode: Int = -1,

    @Json(name = "data")
    var data: Any,

    @Json(name = "errmsg")
    var errorMsg: String
)
