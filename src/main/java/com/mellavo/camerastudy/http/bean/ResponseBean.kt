package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * 最普通的返回bean,即通用
 * errorCode,-1表示默认状态
 * data
 * errorMsg
 */
data class ResponseBean(
    @field: j_2(name = "errcode")
    var errorCode: Int = -1,

    @field: j_2(name = "data")
    var data: Any,

    @field: j_2(name = "errmsg")
    var errorMsg: String
)
