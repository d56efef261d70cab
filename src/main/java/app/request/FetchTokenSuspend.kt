package app.request

import app.api.ApiServiceHolder
import app.api.LogoutRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * 通用网络请求
 */
suspend fun fetchToken(
    apiServiceHolder: ApiServiceHolder,
    token: String,
    chain: ActionDispatcher
) {
    val feedbackSubmitCall = LogoutRequest(apiServiceHolder, token)
    // flowOn moves only LogoutRequest to IO, while onStart, catch and ResponseParser2 run in the
    // caller's context.
    val upstream = feedbackSubmitCall.flowOn(Dispatchers.IO)
    upstream.onStart { onTokenRequestStart(chain, this) }
        .catch { recoverFromRequestError(6, chain, this, it) }
        .collect(
            ResponseParser2(
                chain
            )
        )
}
