package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * Every field defaults to an empty string, so Kotlin also generates a no-argument constructor.
 * expireTime stays an unparsed String.
 */
data class AmbassadorMerge(
    @field:j_2(name = "link")
    var link: String = "",
    @field:j_2(name = "offer_code")
    var offerCode: String = "",
    @field:j_2(name = "expire_time")
    var expireTime: String = ""
)
