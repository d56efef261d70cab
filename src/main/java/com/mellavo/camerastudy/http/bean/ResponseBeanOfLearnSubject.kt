package com.mellavo.camerastudy.http.bean

import gg.j_2

//学习科目
data class ResponseBeanOfLearnSubject(
    @j_2(name = "errcode")
    var errorCode: Int = -1,//返回错误码
    @j_2(name = "data")
    var data: List<LearnSubjectItem>,//学习科目
    @j_2(name = "errmsg")
    var errorMsg: String//错误信息
)
