/*
 * Request body with only a timestamp and signature, no other fields.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanRequestDeleteUser(
    val timestamps: Long,
    val sign: String
)
