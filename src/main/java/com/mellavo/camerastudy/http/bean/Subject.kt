/*
 * Plain id-and-name pair with no Json annotations.
 */
package com.mellavo.camerastudy.http.bean

/**
 * Neither field has a default, so both must be supplied.
 */
data class Subject(
    var subject_id: Int,
    var subject: String
)
