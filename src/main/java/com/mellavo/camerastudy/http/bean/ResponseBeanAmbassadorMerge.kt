package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 接口-->个人大使合并 返回参数
 * 最普通的返回bean,即通用
 * errorCode,-1表示默认状态
 * data
 * errorMsg
 */
data class ResponseBeanAmbassadorMerge(
    @Json(name = "errcode")
    var errorCode: Int = -1,

    @Json(name = "data")
    var data: AmbassadorMerge,

    @Json(name = "errmsg")
    var errorMsg: String
)
