package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * 用户vip信息返回
 */
data class ResponseBeanOfUserVipInfo(
    @field:j_2(name = "errcode") var errorCode : Int = -1,
    @field:j_2(name = "data") var data:VipInfo,
    @field:j_2(name = "errmsg") var errorMsg:String,
)
