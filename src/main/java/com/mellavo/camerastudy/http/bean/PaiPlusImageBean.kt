/*
 * Moshi-mapped set of three image strings under keys svg, x2 and x3, each defaulting to empty.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

data class PaiPlusImageBean(
    @Json(name = "svg")
    var svg: String="",
    @Json(name = "x2")
    var x2: String="",
    @Json(name = "x3")
    var x3: String="",
)
