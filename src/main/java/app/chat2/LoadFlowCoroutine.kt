package app.chat2

suspend fun loadFlowCoroutine(owner: AccountFragment) {
    // This is the event flow, not the state flow; it returns only if the flow completes.
    owner.viewModel.eventFlow.collect(AccountEventCollector)
}
