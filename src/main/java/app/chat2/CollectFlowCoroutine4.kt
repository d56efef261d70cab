package app.chat2

// Collects until the coroutine is cancelled.
suspend fun collectFlowCoroutine4(owner: CameraCropFragment): Nothing {
    // Same state flow as startCollectCoroutine, but with collector index 1.
    owner.getViewModel().stateFlow.collect(ResultCollector(owner, 1))
}
