/*
 * Moshi-mapped pair of share links.
 */
package com.mellavo.camerastudy.http.bean

import com.squareup.moshi.Json

/**
 * The qrcode_url key maps to qrcodeUrl; both fields default to empty strings.
 */
data class ShareQrCode(
    @Json(name = "qrcode_url")
    var qrcodeUrl: String = "",
    @Json(name = "url")
    var url: String = ""
)
