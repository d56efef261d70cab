/*
 * Moshi-parsed logon reply: errcode (default -1), a LogonBean under data, and errmsg text.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

data class ResponseBeanOfLogon(
    @Json(name = "errcode")
    var errorCode: Int = -1,//返回错误码
    @Json(name = "data")
    var data: LogonBean,
    @Json(name = "errmsg")
    var errorMsg: String//错误信息
)
