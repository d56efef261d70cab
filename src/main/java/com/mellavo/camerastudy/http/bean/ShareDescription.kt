package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * All three fields default to empty strings, so the class can be built without arguments.
 */
data class ShareDescription(
    @field:j_2(name = "x2")
    var x2: String = "",
    @field:j_2(name = "x3")
    var x3: String = "",
    @field:j_2(name = "svg")
    var svg: String = ""//svg图标
)
