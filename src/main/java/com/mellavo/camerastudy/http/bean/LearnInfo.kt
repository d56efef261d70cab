package com.mellavo.camerastudy.http.bean

import gg.j_2

data class LearnInfo(
    @field:j_2(name = "today")
    var today: Int = 0,
    @field:j_2(name = "7day")
    var sevenDay: Int = 0,
    @field:j_2(name = "total_login_days")
    var totalLoginDays: Int = 0
)
