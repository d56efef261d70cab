/*
 * Sends a share code with a logon request on IO. LogonResponseParser handles each response and
 * LogonFailureHandler recovers from errors, and both get the same limit.
 */
package app.request

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import app.api.ApiServiceHolder
import app.api.GoogleLogonAltRequest
import kotlinx.coroutines.Dispatchers

suspend fun ShareCodeCoroutine(
    api: ApiServiceHolder,
    token: String,
    deviceId: String,
    shareCode: String,
    repository: ActionDispatcher,
    limit: Int
) {
    val flow = GoogleLogonAltRequest(api, token, deviceId, shareCode).flowOn(Dispatchers.IO)

    flow.onStart {}
        .catch { LogonFailureHandler(repository, limit, 1).recover(it) }
        .collect(LogonResponseParser(repository, limit))
}
