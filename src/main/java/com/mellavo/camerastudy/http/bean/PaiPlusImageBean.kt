package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * All three image strings default to empty, so any may be absent.
 */
data class PaiPlusImageBean(
    @field:Json(name = "svg")
    var svg: String="",
    @field:Json(name = "x2")
    var x2: String="",
    @field:Json(name = "x3")
    var x3: String="",
)
