/*
 * Immutable request payload pairing an input string with timestamps and sign.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanChat(
    val input: String,
    val timestamps: Long,
    val sign: String
)
