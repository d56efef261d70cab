package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * 微信相关信息返回
 */
data class ResponseBeanOfWechat(
    @field:j_2(name = "errcode") var errorCode : Int = -1,
    @field:j_2(name = "data") var data:WechatLogo,
    @field:j_2(name = "errmsg") var errorMsg:String,
)
