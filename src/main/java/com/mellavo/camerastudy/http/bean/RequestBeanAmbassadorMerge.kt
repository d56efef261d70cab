/*
 * Immutable request payload carrying account_name, email and cord_num, plus timestamps and sign.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanAmbassadorMerge(
    val timestamps: Long,
    val sign: String,
    val account_name: String,
    val email: String,
    val cord_num: String
)
