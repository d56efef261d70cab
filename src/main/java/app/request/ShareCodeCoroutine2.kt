package app.request

import app.api.ApiServiceHolder
import app.api.UserLinkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * The link request runs on IO. Its errors are only printed, so only successful results reach
 * ResponseDecoder.
 */
fun ShareCodeCoroutine2(
    apiService: ApiServiceHolder,
    repository: ActionDispatcher,
    token: String,
    shareCode: String
): suspend CoroutineScope.() -> Unit = {
        val request = UserLinkRequest(shareCode, apiService, token)
        request
            .flowOn(Dispatchers.IO)
            .onStart {}
            .catch { it.printStackTrace() }
            .collect(ResponseDecoder(repository, 1))
    }
