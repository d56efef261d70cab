package app.request

import kotlinx.coroutines.flow.FlowCollector

/**
 * 按错误处理类型更新状态并分发对应事件
 */
suspend fun recoverFromError(
    errorRecovery: Int,
    networkService: ApiRepository,
    continuation: FlowCollector<*>,
    e: Throwable
) {
    // 0 and 1 stop, while 2 and 4 only hide the loading state. Other known codes also emit an event,
    // and unknown codes reach else. Each branch updates state before emitting.
    when (errorRecovery) {
        0 -> networkService.updateState(RetryPolicy.Stopped)
        1 -> networkService.updateState(RetryPolicy.Stopped)
        2 -> networkService.emitAction(VipHideEvent.INSTANCE)
        3 -> {
            networkService.updateState(RetryPolicy.Finished)
            networkService.emitEvent(RequestState.UPLOAD_FAILED)
        }
        4 -> networkService.emitAction(VipHideEvent.INSTANCE)
        5 -> {
            networkService.emitAction(VipHideEvent.INSTANCE)
            networkService.emitEvent(ResultOfSubjects(null))
        }
        6 -> {
            networkService.emitAction(VipHideEvent.INSTANCE)
            networkService.emitEvent(ResultOfSubjectsHistory(null))
        }
        7 -> {
            networkService.updateState(RetryPolicy.Finished)
            networkService.emitEvent(RequestState.REQUEST_FAILED)
        }
        else -> {
            networkService.updateState(RetryPolicy.Finished)
            networkService.emitEvent(ChunkFailEvent(4, ""))
        }
    }
}
