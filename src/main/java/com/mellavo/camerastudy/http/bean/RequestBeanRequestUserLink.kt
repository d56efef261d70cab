/*
 * Request body carrying a share code with timestamp and signature; note signature follows share
 * code.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanRequestUserLink(
    val timestamps: Long,
    val share_code: String,
    val sign: String
)
