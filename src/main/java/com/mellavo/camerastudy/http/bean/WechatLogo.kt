package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * middle_size_image and big_size_image carry the annotated names x2 and x3, the same names
 * ShareDescription uses.
 */
data class WechatLogo(
    @field:j_2(name = "svg")
    var svg: String = "",
    @field:j_2(name = "x2")
    var middle_size_image: String = "",
    @field:j_2(name = "x3")
    var big_size_image: String = ""
)
