package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * Every field has a default, so it builds without arguments; offerToken alone carries no @Json name.
 */
data class LearnPackage(
    @Json(name = "package_id")
    var package_id: Int = 0,
    @Json(name = "title")
    var title: String = "",
    @Json(name = "describe")
    var describe: String = "",
    @Json(name = "price")
    var price: String = "",
    var offerToken: String = "",
)
