package app.chat2

suspend fun collectInitCoroutine(owner: AiHistoryFragment) {
    // The chat event flow uses collector index 1; the history state flow uses 0.
    AiHistoryFragment.getChatViewModel(owner).eventFlow.collect(HistoryCollector(owner, 1))
}
