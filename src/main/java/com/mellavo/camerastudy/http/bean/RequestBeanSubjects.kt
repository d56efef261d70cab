/*
 * Carries a Long timestamps value and a sign string as one immutable data class, compared by
 * value.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanSubjects(
    val timestamps: Long,
    val sign:String
)
