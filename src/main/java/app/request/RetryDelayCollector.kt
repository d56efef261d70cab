package app.request

import kotlinx.coroutines.flow.FlowCollector

class RetryDelayCollector(private val scope: ApiRepository, private val code: Int, private val index: Int) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, error: Throwable) {
        // State is disabled first, then code and index are reported; error is not forwarded.
        scope.emitAction(ToggleState.DISABLED)
        scope.emitEvent(ChunkFailEvent(code, index.toString()))
    }
}
