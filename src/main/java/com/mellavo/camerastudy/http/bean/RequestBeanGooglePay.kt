/*
 * Request payload pairing token and subscription_id strings with timestamps and sign.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanGooglePay(
    val token: String,
    val subscription_id: String,
    val timestamps: Long,
    val sign: String
)
