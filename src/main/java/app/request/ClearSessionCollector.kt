package app.request

import kotlinx.coroutines.flow.FlowCollector

class ClearSessionCollector(private val store: ApiService) {

    suspend fun invoke(collector: FlowCollector<Unit>) {
        // Same state change as ClearCacheCollector; the collector receives no values.
        store.setState(ClearCacheRequest(null))
    }
}
