package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * All fields default, so an empty instance means non-vip with user_id 0.
 */
data class LogonBean(
    @field:Json(name = "token")
    var token: String="",
    @field:Json(name = "contact")
    var contact: String = "",
    @field:Json(name = "user_id")
    var user_id: Long=0,
    @field:Json(name = "vip")
    var vip: Boolean=false,
    @field:Json(name = "once_vip")
    var once_vip: Boolean=false,
    @field:Json(name = "expiration_time")
    var expiration_time: String="",
)
