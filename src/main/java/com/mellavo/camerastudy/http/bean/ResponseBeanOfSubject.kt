package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 学科列表
 */
data class ResponseBeanOfSubject(
    @field:Json(name = "errcode") var errorCode : Int = -1,
    @field:Json(name = "data") var data:List<Subject>,
    @field:Json(name = "errmsg") var errorMsg:String,
)
