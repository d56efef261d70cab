package app.request

import app.api.ApiServiceHolder
import app.api.BeanRequestCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class TokenFlowCollector(
    private val store: ApiServiceHolder,
    private val token: String,
    private val service: ApiService,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = BeanRequestCall(store, token)
        // flowOn moves only the request onto IO; onStart, catch and collection stay in the
        // caller's context.
        val upstream = flow(client).flowOn(Dispatchers.IO)
        val mapped = upstream.onStart(requestTransform(service))
        val catchHandler = errorHandler(service)
        // catch covers the request and the onStart action, but not exceptions thrown by
        // QrCodeCollector.
        val guarded = mapped.catch(catchHandler)
        val onSuccess = QrCodeCollector(service)
        guarded.collect(onSuccess)
    }
}
