/*
 * Moshi-mapped membership status: VIP flag, expiry, chat count, ambassador and redeem-code
 * eligibility.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * Only once_vip has a default, so every other field must be given when constructing; property
 * names repeat the JSON keys.
 */
data class VipInfo(
    @Json(name = "vip")
    var vip: Boolean,
    @Json(name = "once_vip")
    var once_vip: Boolean = false,
    @Json(name = "expiration_time")
    var expiration_time: String,
    @Json(name = "chat_times")
    var chat_times: Int,
    @Json(name = "is_ambassador")
    var is_ambassador: Boolean,
    @Json(name = "can_redeem_code")
    var can_redeem_code: Boolean
)
