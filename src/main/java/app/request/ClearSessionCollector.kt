package app.request

import kotlinx.coroutines.flow.FlowCollector

class ClearSessionCollector(private val store: ActionDispatcher) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        // Same state change as ClearCacheCollector; the collector receives no values.
        store.emitAction(TokenRequest(null))
    }
}
