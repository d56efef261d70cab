/*
 * Immutable request body pairing a user key and code with device id, timestamped and signed.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanRequestLogon(
    val user_key: String,
    val code: String,
    val equipment_id: String,
    val timestamps: Long,
    val sign: String
)
