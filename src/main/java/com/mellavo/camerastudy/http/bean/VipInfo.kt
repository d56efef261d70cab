package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * Only once_vip has a default (false); every other field must be passed to the constructor.
 */
data class VipInfo(
    @field:Json(name = "vip")
    var vip: Boolean,
    @field:Json(name = "once_vip")
    var once_vip: Boolean = false,
    @field:Json(name = "expiration_time")
    var expiration_time: String,
    @field:Json(name = "chat_times")
    var chat_times: Int,
    @field:Json(name = "is_ambassador")
    var is_ambassador: Boolean,
    @field:Json(name = "can_redeem_code")
    var can_redeem_code: Boolean
)
