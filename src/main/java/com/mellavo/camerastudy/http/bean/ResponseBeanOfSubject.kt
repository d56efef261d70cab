package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 学科列表
 */
data class ResponseBeanOfSubject(
    @Json(name = "errcode") var errorCode : Int = -1,
    @Json(name = "data") var data:List<Subject>,
    @Json(name = "errmsg") var errorMsg:String,
)
