/*
 * Paged query payload of subject_id, page_size and page_no, plus timestamps and sign.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanChatHistoryQuery(
    val subject_id: Int,
    val page_size: Int,
    val page_no: Int,
    val timestamps: Long,
    val sign: String
)
