package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * Logon reply; data and errorMsg have no default, so both required.
 */
data class ResponseBeanOfLogon(
    @j_2(name = "errcode")
    var errorCode: Int = -1,//返回错误码
    @j_2(name = "data")
    var data: LogonBean,
    @j_2(name = "errmsg")
    var errorMsg: String//错误信息
)
