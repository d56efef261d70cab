package app.request

import app.api.ApiServiceHolder
import api.FetchStatusBlock
import common.CommonActions
import kotlinx.coroutines.Dispatchers

suspend fun CollectStatusCoroutine(
    api: ApiServiceHolder,
    token: String,
    info: String,
    deviceId: String?
) {
    // A null deviceId throws NullPointerException here, before any request is built.
    val id = deviceId!!
    val flow = fa.i_2.n(s4.a0_2(FetchStatusBlock(api, info, id, token, null)), Dispatchers.IO)

    // Results are handed to a collector that ignores them.
    ki.r_2(ki.p_2(StatusStartAction(2, null), flow), CommonActions(7, null))
        .collect(FlowSink)
}
