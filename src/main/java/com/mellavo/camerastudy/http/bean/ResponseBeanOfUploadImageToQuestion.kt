package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * 上传图片给AI，返回AI消息
 */
data class ResponseBeanOfUploadImageToQuestion(
    @field:j_2(name = "errcode") var errorCode : Int = -1,
    @field:j_2(name = "data") var data:AIMessage,
    @field:j_2(name = "errmsg") var errorMsg:String,
)
