/*
 * Carries only timestamps and sign, matching RequestBeanChatRegenerate and
 * RequestBeanChatHistoryDeleteAll field for field.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanLearnInformation(
    val timestamps: Long,
    val sign: String
)
