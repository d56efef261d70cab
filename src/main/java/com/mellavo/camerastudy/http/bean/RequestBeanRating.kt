/*
 * Immutable request body carrying a score for one chat, timestamped and signed.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanRating(
    val score: Int,  // 分数
    val chat_id: String,
    val timestamps: Long,
    val sign: String
)
