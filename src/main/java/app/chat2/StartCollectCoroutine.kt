package app.chat2

// Collects until the coroutine is cancelled.
suspend fun startCollectCoroutine(owner: CameraCropFragment): Nothing {
    // Collector index 0 here; collectFlowCoroutine4 uses index 1 on this flow.
    owner.viewModel.stateFlow.collect(CameraCropStateCollector(owner, 0))
}
