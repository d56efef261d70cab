/*
 * Runs the token request as a flow and collects it in the caller's coroutine, so invoke suspends
 * until the flow finishes. ClearCacheCollector runs at start, errors go to
 * recoverFromRequestError, and bodies go to QrCodeCollector.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import app.api.ApiServiceHolder
import app.api.beanRequestCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class TokenFlowCollector(
    private val store: ApiServiceHolder,
    private val token: String,
    private val service: ActionDispatcher,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client: suspend FlowCollector<Any?>.() -> Unit = { beanRequestCall(store, token) }
        val upstream = StudyEventSource<ResponseBody>(client).flowOn(Dispatchers.IO)
        // onStart comes after flowOn, so ClearCacheCollector runs in the collecting context rather
        // than on IO.
        val mapped = upstream.onStart(ClearCacheCollector(service))
        val catchHandler: suspend FlowCollector<ResponseBody>.(Throwable) -> Unit = { recoverFromRequestError(4, service, this, it) }
        // catch only sees upstream failures, meaning the request and onStart; exceptions thrown by
        // QrCodeCollector reach the caller.
        val guarded = mapped.catch(catchHandler)
        val onSuccess = QrCodeCollector(service)
        guarded.collect(onSuccess)
    }
}
