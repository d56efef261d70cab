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
    // 0 and 1 stop, while 2 and 4 only reset to IdleState. Other known codes also emit an event,
    // and unknown codes reach else. Each branch updates state before emitting.
    when (errorRecovery) {
        0 -> networkService.updateState(RetryPolicy.Stopped)
        1 -> networkService.updateState(RetryPolicy.Stopped)
        2 -> networkService.updateState(IdleState)
        3 -> {
            networkService.updateState(RetryPolicy.Finished)
            networkService.emitEvent(RequestResult.Failure)
        }
        4 -> networkService.updateState(IdleState)
        5 -> {
            networkService.updateState(IdleState)
            networkService.emitEvent(ChunkError(null))
        }
        6 -> {
            networkService.updateState(IdleState)
            networkService.emitEvent(QuestionError(null))
        }
        7 -> {
            networkService.updateState(RetryPolicy.Finished)
            networkService.emitEvent(RequestResult.Cancelled)
        }
        else -> {
            networkService.updateState(RetryPolicy.Finished)
            networkService.emitEvent(StatusMessage(4, ""))
        }
    }
}
