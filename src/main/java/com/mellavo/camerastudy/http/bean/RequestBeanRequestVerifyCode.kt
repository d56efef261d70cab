/*
 * Request body carrying user key, login type and share code, timestamped and signed.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanRequestVerifyCode(
    val user_key: String,
    val login_type: String,
    val share_code: String,
    val timestamps: Long,
    val sign: String
)
