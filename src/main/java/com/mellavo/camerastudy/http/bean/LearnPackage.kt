package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * Every field has a default, so it builds without arguments; offerToken alone carries no j_2 name.
 */
data class LearnPackage(
    @field:j_2(name = "package_id")
    var package_id: Int = 0,
    @field:j_2(name = "title")
    var title: String = "",
    @field:j_2(name = "describe")
    var describe: String = "",
    @field:j_2(name = "price")
    var price: String = "",
    var offerToken: String = "",
)
