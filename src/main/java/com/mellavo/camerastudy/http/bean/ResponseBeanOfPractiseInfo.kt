package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

//练习信息
data class ResponseBeanOfPractiseInfo(
    @Json(name = "errcode")
    var errorCode: Int = -1,//返回错误码
    @Json(name = "data")
    var data: PractiseInfo,//练习数据
    @Json(name = "errmsg")
    var errorMsg: String//错误信息
)
