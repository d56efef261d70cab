package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * Every field defaults to an empty string, so Kotlin also generates a no-argument constructor for
 * this class.
 */
data class ImagePlus(
    @field:j_2(name = "svg")
    var svg: String = "",
    @field:j_2(name = "x2")
    var x2: String = "",
    @field:j_2(name = "x3")
    var x3: String = ""
)
