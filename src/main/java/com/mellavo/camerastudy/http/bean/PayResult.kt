package com.mellavo.camerastudy.http.bean

/**
 * Result of an Alipay payV2 call: the SDK returns its fields as a map with the keys
 * "resultStatus", "result" and "memo". A null map or a missing key leaves the field null.
 */
class PayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
