/*
 * Request body carrying a token, device id and share code, timestamped and signed.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanRequestLogonGoogle(
    val token: String,
    val equipment_id: String,
    val share_code: String,
    val timestamps: Long,
    val sign: String
)
