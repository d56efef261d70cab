package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * All fields default, so an empty instance means non-vip with user_id 0.
 */
data class LogonBean(
    @field:j_2(name = "token")
    var token: String="",
    @field:j_2(name = "contact")
    var contact: String = "",
    @field:j_2(name = "user_id")
    var user_id: Long=0,
    @field:j_2(name = "vip")
    var vip: Boolean=false,
    @field:j_2(name = "once_vip")
    var once_vip: Boolean=false,
    @field:j_2(name = "expiration_time")
    var expiration_time: String="",
)
