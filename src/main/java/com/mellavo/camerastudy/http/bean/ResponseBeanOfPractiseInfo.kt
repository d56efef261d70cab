package com.mellavo.camerastudy.http.bean

import gg.j_2

//练习信息
data class ResponseBeanOfPractiseInfo(
    @j_2(name = "errcode")
    var errorCode: Int = -1,//返回错误码
    @j_2(name = "data")
    var data: PractiseInfo,//练习数据
    @j_2(name = "errmsg")
    var errorMsg: String//错误信息
)
