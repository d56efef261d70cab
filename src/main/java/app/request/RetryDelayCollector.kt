/*
 * Disables the repository state, then reports a ChunkFailEvent, without reading the error it
 * receives.
 */
package app.request

import kotlinx.coroutines.flow.FlowCollector

class RetryDelayCollector(private val scope: ApiRepository, private val code: Int, private val index: Int) {

    suspend fun invoke(collector: FlowCollector<Unit>, error: Throwable) {
        scope.setState(ToggleState.DISABLED)
        // index is sent as decimal text, so 3 becomes "3".
        scope.emitEvent(ChunkFailEvent(code, index.toString()))
    }
}
