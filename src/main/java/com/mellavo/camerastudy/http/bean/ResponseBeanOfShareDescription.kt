package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * 分享描述
 */
data class ResponseBeanOfShareDescription(
    @field:j_2(name = "errcode") var errorCode : Int = -1,
    @field:j_2(name = "data") var data:ShareDescription,
    @field:j_2(name = "errmsg") var errorMsg:String,
)
