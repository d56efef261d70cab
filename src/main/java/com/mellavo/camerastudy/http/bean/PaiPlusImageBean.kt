package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * All three image strings default to empty, so any may be absent.
 */
data class PaiPlusImageBean(
    @field:j_2(name = "svg")
    var svg: String="",
    @field:j_2(name = "x2")
    var x2: String="",
    @field:j_2(name = "x3")
    var x3: String="",
)
