package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

data class LearnInfo(
    @field:Json(name = "today")
    var today: Int = 0,
    @field:Json(name = "7day")
    var sevenDay: Int = 0,
    @field:Json(name = "total_login_days")
    var totalLoginDays: Int = 0
)
