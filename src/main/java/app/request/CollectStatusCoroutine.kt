/*
 * Runs the flow built from TraceErrorReport on the IO dispatcher and throws away whatever it
 * emits; errors are only printed, so the caller learns nothing about success or failure.
 */
package app.request

import app.api.ApiServiceHolder
import app.api.TraceErrorReport
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Dispatchers

suspend fun CollectStatusCoroutine(
    api: ApiServiceHolder,
    token: String,
    info: String,
    deviceId: String?
) {
    // A null deviceId throws NullPointerException here, before any request starts.
    val id = deviceId!!
    val flow = flow(TraceErrorReport(api, info, id, token)).flowOn(Dispatchers.IO)

    // Results are handed to a collector that ignores them.
    flow.onStart {}.catch { it.printStackTrace() }
        .collect(TraceErrorLogger.NOOP)
}
