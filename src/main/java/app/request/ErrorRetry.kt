package app.request

import kotlinx.coroutines.flow.FlowCollector

class ErrorRetry(
    private val service: ActionDispatcher,
    private val mode: Int,
) : suspend (FlowCollector<*>, Throwable) -> Unit {
    /**
     * cause is not inspected; after the loading state ends, mode 0 emits ResetState2, any other mode
     * ResultEmpty.
     */
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        service.emitAction(ToggleState.DISABLED)
        if (mode == 0) {
            service.emitEvent(ResetState2.INSTANCE)
        } else {
            service.emitEvent(ResultEmpty.instance)
        }
    }
}
