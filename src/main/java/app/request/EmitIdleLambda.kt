/*
 * Emits StartSignal.INSTANCE as an action; the collector argument goes unused.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector

class EmitIdleLambda(private val repository: ApiRepository) {
    suspend operator fun invoke(it: FlowCollector<*>) {
        repository?.emitAction(StartSignal.INSTANCE)
    }
}
