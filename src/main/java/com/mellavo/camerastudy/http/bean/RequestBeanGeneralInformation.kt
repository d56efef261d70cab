/*
 * Request payload selecting an info_type string, plus timestamps and sign.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanGeneralInformation(
    val info_type: String,
    val timestamps: Long,
    val sign: String
)
