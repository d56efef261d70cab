/*
 * Sends TokenRequest(null) to the store each time invoke is called.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector

class ClearSessionCollector(private val store: ActionDispatcher) {

    suspend fun invoke(collector: FlowCollector<Unit>) {
        store.emitAction(TokenRequest(null))
    }
}
