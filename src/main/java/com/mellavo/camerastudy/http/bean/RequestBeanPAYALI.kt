/*
 * Immutable request body naming a package by id, with timestamp and signature.
 */
package com.mellavo.camerastudy.http.bean

data class RequestBeanPAYALI(
    val package_id: Int,  // 套餐id
    val timestamps: Long,  // 时间戳
    val sign: String  // 验签
)
