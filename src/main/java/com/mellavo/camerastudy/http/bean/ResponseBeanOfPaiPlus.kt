package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * PaiPlus list reply; errorCode falls back to -1 when not supplied.
 */
data class ResponseBeanOfPaiPlus(
    @j_2(name = "errcode")
    var errorCode: Int = -1,//返回错误码
    @j_2(name = "data")
    var data: List<PaiPlusBean>,
    @j_2(name = "errmsg")
    var errorMsg: String//错误信息
)
