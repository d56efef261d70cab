/*
 * Request body holding only a timestamp and its signature, nothing else.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanRequestLogout(
    val timestamps: Long,
    val sign: String
)
