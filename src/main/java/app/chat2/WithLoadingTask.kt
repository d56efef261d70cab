package app.chat2

import app.util.common.LoadingUtils

class WithLoadingTask(private val host: CardController) {
    suspend fun run() {
        // The worker lambda runs inside LoadingUtils.withLoading for this host.
        LoadingUtils.withLoading(host, StartWorkerLambda(host))
    }
}
