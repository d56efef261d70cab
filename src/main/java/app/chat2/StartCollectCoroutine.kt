package app.chat2

import app.request.ActionDispatcher

// Collects until the coroutine is cancelled.
suspend fun startCollectCoroutine(owner: CameraCropFragment): Nothing {
    // Collector index 0 here; collectFlowCoroutine4 uses index 1 on this flow.
    (owner.viewModel.value as ActionDispatcher).stateFlow.collect(ResultCollector(owner, 0))
}
