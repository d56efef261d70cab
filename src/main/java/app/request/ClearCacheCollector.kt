/*
 * Dispatches a TokenRequest holding null to the store on each call, ignoring the collector.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector

class ClearCacheCollector(private val store: ActionDispatcher) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        store.emitAction(TokenRequest(null))
    }
}
