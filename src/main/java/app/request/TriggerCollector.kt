/*
 * Ignores the collector and emits the RetryPolicy.first action on the repository each time it is
 * invoked.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector

class TriggerCollector(
    private val repository: ApiRepository,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        repository.emitAction(RetryPolicy.first)
    }
}
