package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * title_img has no default, so a PaiPlusImageBean must always be supplied.
 */
data class PaiPlusBean(
    @field:j_2(name = "package_id")
    var package_id: String="",
    @field:j_2(name = "title")
    var title: String = "",
    @field:j_2(name = "title_img")
    var title_img: PaiPlusImageBean,
    @field:j_2(name = "desc")
    var desc: String="",
)
