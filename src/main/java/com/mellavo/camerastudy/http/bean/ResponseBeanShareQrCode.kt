package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * 返回分享二维码
 */
data class ResponseBeanShareQrCode(
    @field:j_2(name = "errcode") var errorCode : Int = -1,
    @field:j_2(name = "data") var data:ShareQrCode,
    @field:j_2(name = "errmsg") var errorMsg:String,
)
