/*
 * Moshi-mapped holder that nests a PaiPlusImageBean under title_img.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * Only title_img has no default, so it must be supplied.
 */
data class PaiPlusBean(
    @Json(name = "package_id")
    var package_id: String="",
    @Json(name = "title")
    var title: String = "",
    @Json(name = "title_img")
    var title_img: PaiPlusImageBean,
    @Json(name = "desc")
    var desc: String="",
)
