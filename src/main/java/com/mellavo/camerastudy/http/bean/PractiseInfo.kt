package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * Every field defaults to empty, so a no-argument instance is valid.
 */
data class PractiseInfo(
    @field:j_2(name = "title1")
    var title1: String = "",
    @field:j_2(name = "title2")
    var title2: String = "",
    @field:j_2(name = "desc")
    var desc: String = "",
)
