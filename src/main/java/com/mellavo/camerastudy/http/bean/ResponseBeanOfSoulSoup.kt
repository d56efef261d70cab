package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * 心灵鸡汤
 */
data class ResponseBeanOfSoulSoup(
    @field:j_2(name = "errcode") var errorCode : Int = -1,
    @field:j_2(name = "data") var data:String,
    @field:j_2(name = "errmsg") var errorMsg:String,
)
