package app.request

import app.api.ApiServiceHolder
import api.FetchShareCodeBlock
import kotlinx.coroutines.Dispatchers

suspend fun ShareCodeCoroutine(
    api: ApiServiceHolder,
    token: String,
    deviceId: String,
    shareCode: String,
    repository: LogonRepository,
    limit: Int
) {
    val flow = fa.i_2.n(s4.a0_2(FetchShareCodeBlock(api, token, deviceId, shareCode, null)), Dispatchers.IO)

    // The same limit goes to both the failure handler and the collector.
    ki.r_2(
        ki.p_2(ShareCodeStartAction(2, null), flow),
        LogonFailureHandler(repository, limit, null, 1)
    ).collect(ShareCodeCollector(repository, limit))
}
