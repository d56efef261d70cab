/*
 * Has the same two-field timestamps and sign shape as the request classes above, in an immutable
 * data class.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanUserVipInfo(
    val timestamps: Long,
    val sign:String
)
