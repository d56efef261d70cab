package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * 学科列表
 */
data class ResponseBeanOfSubject(
    @field:j_2(name = "errcode") var errorCode : Int = -1,
    @field:j_2(name = "data") var data:List<Subject>,
    @field:j_2(name = "errmsg") var errorMsg:String,
)
