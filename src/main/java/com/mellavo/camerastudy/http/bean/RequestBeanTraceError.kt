/*
 * Bundles info and error_time text with the same timestamps and sign pair used by the other
 * request classes.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanTraceError(
    val info: String,
    val error_time:String,
    val timestamps: Long,
    val sign:String
)
