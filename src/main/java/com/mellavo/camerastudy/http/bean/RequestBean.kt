/*
 * Pairs a Long timestamp with a sign string; both are read-only and required.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBean(
    val timestamps:Long,
    val sign:String,
)
