package app.request

import kotlinx.coroutines.flow.FlowCollector

class RetryingFlowCollector(private val holder: ApiRepository, private val count: Int, private val message: String) {

    suspend fun invoke(collector: FlowCollector<Unit>, error: Throwable) {
        // State is disabled before the event; the Throwable is not included in it.
        holder.setState(ToggleState.DISABLED)
        holder.emit(FailureMessageEvent(count, message))
    }
}
