package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * All three fields default to empty strings, so the class can be built without arguments.
 */
data class ShareDescription(
    @field:Json(name = "x2")
    var x2: String = "",
    @field:Json(name = "x3")
    var x3: String = "",
    @field:Json(name = "svg")
    var svg: String = ""//svg图标
)
