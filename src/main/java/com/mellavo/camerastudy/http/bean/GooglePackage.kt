/*
 * Groups offer token, price, title, description and base plan ID strings, all defaulting to empty.
 */
package com.mellavo.camerastudy.http.bean

data class GooglePackage(
    var offerToken: String = "",
    var price: String = "",
    var title: String = "",
    var describe: String = "",
    var basePlanId: String = ""
)
