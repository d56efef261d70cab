/*
 * Request payload of only timestamps and sign, the same shape as RequestBeanChatHistoryDeleteAll.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanChatRegenerate(
    val timestamps: Long,
    val sign: String
)
