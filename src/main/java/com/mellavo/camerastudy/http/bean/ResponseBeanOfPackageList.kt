package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

//学习包列表
data class ResponseBeanOfPackageList(
    @Json(name = "errcode")
    var errorCode: Int = -1,//返回错误码
    @Json(name = "data")
    var data: List<LearnPackage>,//学习包列表
    @Json(name = "errmsg")
    var errorMsg: String//错误信息
)
