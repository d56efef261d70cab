/*
 * Holds learning counts for today, seven days and total login days, with Moshi mapping the JSON
 * key "7day" to sevenDay because a Kotlin name cannot start with a digit.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

data class LearnInfo(
    @Json(name = "today")
    var today: Int = 0,
    @Json(name = "7day")
    var sevenDay: Int = 0,
    @Json(name = "total_login_days")
    var totalLoginDays: Int = 0
)
