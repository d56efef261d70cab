/*
 * Holds a link, an offer code and an expiry time read by Moshi from snake_case keys, each
 * defaulting to an empty string.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

data class AmbassadorMerge(
    @Json(name = "link")
    var link: String = "",
    @Json(name = "offer_code")
    var offerCode: String = "",
    @Json(name = "expire_time")
    var expireTime: String = ""
)
