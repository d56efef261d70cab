/*
 * Moshi-parsed reply holding a PaiPlusBean list under data, plus errcode (default -1) and errmsg.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

data class ResponseBeanOfPaiPlus(
    @Json(name = "errcode")
    var errorCode: Int = -1,//返回错误码
    @Json(name = "data")
    var data: List<PaiPlusBean>,
    @Json(name = "errmsg")
    var errorMsg: String//错误信息
)
