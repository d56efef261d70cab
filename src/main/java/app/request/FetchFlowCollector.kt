package app.request

import app.api.ChatStreamRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class FetchFlowCollector(private val repository: ChatStreamRepository, private val label: String, private val token: String, private val uploader: ApiRepository, private val timeoutMillis: Long) {

    suspend fun invoke(scope: CoroutineScope) {
        val source = repository.fetch(label, token).flowOn(Dispatchers.IO)
        // catch sees only failures from the fetch and the start action; errors in IndexedFlow
        // or the collector pass through.
        val handled = source.onStart { uploader.emitAction(RetryPolicy.LOADING) }.catch { recoverFromError(7, uploader, this, it) }
        // Everything above this flowOn runs on IO; the collector runs in the caller's context.
        IndexedFlow(handled, uploader, 8).flowOn(Dispatchers.IO).collect(ResponseBeanCollector(uploader, timeoutMillis))
    }
}
