/*
 * Moshi-mapped holder for six JSON fields; every property has a default, so it also builds with no
 * arguments.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

data class LogonBean(
    @Json(name = "token")
    var token: String="",
    @Json(name = "contact")
    var contact: String = "",
    @Json(name = "user_id")
    var user_id: Long=0,
    @Json(name = "vip")
    var vip: Boolean=false,
    @Json(name = "once_vip")
    var once_vip: Boolean=false,
    @Json(name = "expiration_time")
    var expiration_time: String="",
)
