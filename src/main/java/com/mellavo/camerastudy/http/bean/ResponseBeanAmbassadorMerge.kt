package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * 接口-->个人大使合并 返回参数
 * 最普通的返回bean,即通用
 * errorCode,-1表示默认状态
 * data
 * errorMsg
 */
data class ResponseBeanAmbassadorMerge(
    @field: j_2(name = "errcode")
    var errorCode: Int = -1,

    @field: j_2(name = "data")
    var data: AmbassadorMerge,

    @field: j_2(name = "errmsg")
    var errorMsg: String
)
