package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

//学习科目
data class ResponseBeanOfLearnSubject(
    @Json(name = "errcode")
    var errorCode: Int = -1,//返回错误码
    @Json(name = "data")
    var data: List<LearnSubjectItem>,//学习科目
    @Json(name = "errmsg")
    var errorMsg: String//错误信息
)
