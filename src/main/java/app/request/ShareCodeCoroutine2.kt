package app.request

import app.api.ApiServiceHolder
import app.api.UserLinkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * The link request runs on IO. Its errors are handled by y0.q0_2, so only successful results reach
 * ResponseDecoder.
 */
fun ShareCodeCoroutine2(
    apiService: ApiServiceHolder,
    repository: ApiService,
    token: String,
    shareCode: String
): suspend CoroutineScope.() -> Unit = {
        val request = UserLinkRequest(shareCode, apiService, token, null)
        flow(request)
            .flowOn(Dispatchers.IO)
            .onStart(ShareCodeStartAction(2, null))
            .catch(y0.q0_2(5, null))
            .collect(ResponseDecoder(repository, 1))
    }
