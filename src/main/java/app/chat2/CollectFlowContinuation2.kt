package app.chat2

/**
 * collect suspends while the flow keeps emitting; cancel the caller to stop.
 */
private suspend fun HistoryFragment.collectState() {
    viewModel.stateFlow().collect { items -> DefaultIndex.updateSessionList(this@collectState, items) }
}
