/*
 * Immutable request body selecting a subject's knowledge point, plus timestamp and signature.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanPointPractice(
    val subject_id: Int,  // 学科ID
    val point_id: Int,  // 知识点ID
    val timestamps: Long,
    val sign: String
)
