/*
 * Request payload with nothing but timestamps and sign, and no other fields.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanChatHistoryDeleteAll(
    val timestamps: Long,
    val sign: String
)
