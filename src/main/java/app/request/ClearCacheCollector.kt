package app.request

import kotlinx.coroutines.flow.FlowCollector

class ClearCacheCollector(private val store: ApiService) {

    suspend fun invoke(collector: FlowCollector<Unit>) {
        // Only changes store state; the passed collector receives no values.
        store.setState(ClearCacheRequest(null))
    }
}
