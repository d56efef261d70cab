package app.chat2

// Collects until the coroutine is cancelled.
suspend fun observeFlowCoroutine(owner: HistoryAiFragmment): Nothing {
    // History state uses collector index 0; collectInitCoroutine uses 1.
    owner.historyViewModel.stateFlow.collect(HistoryCollector(owner, 0))
}
