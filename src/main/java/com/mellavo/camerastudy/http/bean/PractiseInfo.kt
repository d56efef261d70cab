/*
 * Moshi-mapped holder for two titles and a description, each defaulting to an empty string.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

data class PractiseInfo(
    @Json(name = "title1")
    var title1: String = "",
    @Json(name = "title2")
    var title2: String = "",
    @Json(name = "desc")
    var desc: String = "",
)
