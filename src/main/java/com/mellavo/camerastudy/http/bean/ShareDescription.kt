/*
 * Moshi-mapped share content holding x2, x3 and svg strings.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * Every field defaults to an empty string, so it can be built with no arguments.
 */
data class ShareDescription(
    @Json(name = "x2")
    var x2: String = "",
    @Json(name = "x3")
    var x3: String = "",
    @Json(name = "svg")
    var svg: String = ""//svg图标
)
