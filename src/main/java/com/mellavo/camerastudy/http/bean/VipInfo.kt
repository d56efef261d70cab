package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * Only once_vip has a default (false); every other field must be passed to the constructor.
 */
data class VipInfo(
    @field:j_2(name = "vip")
    var vip: Boolean,
    @field:j_2(name = "once_vip")
    var once_vip: Boolean = false,
    @field:j_2(name = "expiration_time")
    var expiration_time: String,
    @field:j_2(name = "chat_times")
    var chat_times: Int,
    @field:j_2(name = "is_ambassador")
    var is_ambassador: Boolean,
    @field:j_2(name = "can_redeem_code")
    var can_redeem_code: Boolean
)
