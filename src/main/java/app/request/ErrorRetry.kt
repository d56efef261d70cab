package app.request

import kotlinx.coroutines.flow.FlowCollector

class ErrorRetry(
    private val service: ApiService,
    private val mode: Int,
) : suspend (FlowCollector<ResponseBeanOfSubjects?>, Throwable) -> Unit {
    /**
     * cause is not inspected; after LoadRequest, mode 0 emits ResetState2, any other mode
     * ResultEmpty.
     */
    override suspend fun invoke(collector: FlowCollector<ResponseBeanOfSubjects?>, cause: Throwable) {
        service.handle(LoadRequest)
        if (mode == 0) {
            service.emitEvent(ResetState2)
        } else {
            service.emitEvent(ResultEmpty)
        }
    }
}
