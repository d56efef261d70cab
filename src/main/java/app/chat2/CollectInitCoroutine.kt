package app.chat2

suspend fun collectInitCoroutine(owner: HistoryAiFragmment) {
    // The chat event flow uses collector index 1; the history state flow uses 0.
    owner.chatViewModel.eventFlow.collect(HistoryCollector(owner, 1))
}
