package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * OpenInstall的回调信息
 */
data class ResponseBeanOfOpenInstall(
    @Json(name = "shareCode")
    var shareCode: String,
    @Json(name = "type")
    var type: String
)
