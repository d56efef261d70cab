/*
 * Moshi maps JSON errcode, data and errmsg into this learning-information reply; errorCode
 * defaults to -1.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

data class ResponseBeanOfLearnInformation(
    @Json(name = "errcode")
    var errorCode: Int = -1,//返回错误码
    @Json(name = "data")
    var data: LearnInfo,//学习资料
    @Json(name = "errmsg")
    var errorMsg: String//错误信息
)
