package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * OpenInstall的回调信息
 */
data class ResponseBeanOfOpenInstall(
    @j_2(name = "shareCode")
    var shareCode: String,
    @j_2(name = "type")
    var type: String
)
