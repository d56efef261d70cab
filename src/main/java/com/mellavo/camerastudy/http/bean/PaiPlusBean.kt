package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * title_img has no default, so a PaiPlusImageBean must always be supplied.
 */
data class PaiPlusBean(
    @field:Json(name = "package_id")
    var package_id: String="",
    @field:Json(name = "title")
    var title: String = "",
    @field:Json(name = "title_img")
    var title_img: PaiPlusImageBean,
    @field:Json(name = "desc")
    var desc: String="",
)
