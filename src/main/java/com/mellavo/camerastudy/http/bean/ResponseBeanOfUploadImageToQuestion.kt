package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * 上传图片给AI，返回AI消息
 */
data class ResponseBeanOfUploadImageToQuestion(
    @Json(name = "errcode") var errorCode : Int = -1,
    @Json(name = "data") var data:AIMessage,
    @Json(name = "errmsg") var errorMsg:String,
)
