package com.mellavo.camerastudy.http.bean

import gg.j_2

/**
 * qrcodeUrl carries the annotated name qrcode_url; both fields default to empty strings.
 */
data class ShareQrCode(
    @field:j_2(name = "qrcode_url")
    var qrcodeUrl: String = "",
    @field:j_2(name = "url")
    var url: String = ""
)
