/*
 * Sets the state to DISABLED before emitting a ChunkFailEvent that carries count and message, and
 * never reads the error.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector

class RetryingFlowCollector(private val holder: ApiRepository, private val count: Int, private val message: String) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        holder.setState(ToggleState.DISABLED)
        holder.emitEvent(ChunkFailEvent(count, message))
    }
}
