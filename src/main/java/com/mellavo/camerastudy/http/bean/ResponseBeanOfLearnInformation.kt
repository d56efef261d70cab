package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * Learning-material reply; errorCode is -1 unless given, data required.
 */
data class ResponseBeanOfLearnInformation(
    @j_2(name = "errcode")
    var errorCode: Int = -1,//返回错误码
    @j_2(name = "data")
    var data: LearnInfo,//学习资料
    @j_2(name = "errmsg")
    var errorMsg: String//错误信息
)
