/*
 * Request payload naming a single problem_id as an Int, plus timestamps and sign.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanChatHistoryDeleteOne(
    val problem_id: Int,
    val timestamps: Long,
    val sign: String
)
