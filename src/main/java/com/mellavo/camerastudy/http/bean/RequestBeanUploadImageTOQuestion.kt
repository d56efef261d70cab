/*
 * Holds only a Long timestamps value and a sign string; data class equality compares both fields.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanUploadImageTOQuestion(
    val timestamps: Long,
    val sign:String
)
