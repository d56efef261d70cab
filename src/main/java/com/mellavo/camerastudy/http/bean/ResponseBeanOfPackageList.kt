package com.mellavo.camerastudy.http.bean

import gg.j_2

//学习包列表
data class ResponseBeanOfPackageList(
    @j_2(name = "errcode")
    var errorCode: Int = -1,//返回错误码
    @j_2(name = "data")
    var data: List<LearnPackage>,//学习包列表
    @j_2(name = "errmsg")
    var errorMsg: String//错误信息
)
