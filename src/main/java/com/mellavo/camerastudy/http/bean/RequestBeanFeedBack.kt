/*
 * Request payload carrying a content string alongside timestamps and sign.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanFeedBack(
    val content: String,
    val timestamps: Long,
    val sign: String
)
