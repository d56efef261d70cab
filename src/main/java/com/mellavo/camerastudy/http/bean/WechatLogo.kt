/*
 * Moshi-mapped logo given as an svg string plus two image sizes.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * The x2 and x3 keys map to middle_size_image and big_size_image; all three fields default to
 * empty strings.
 */
data class WechatLogo(
    @Json(name = "svg")
    var svg: String = "",
    @Json(name = "x2")
    var middle_size_image: String = "",
    @Json(name = "x3")
    var big_size_image: String = ""
)
