package app.chat2

import app.collect.StateCollector

// Collects until the coroutine is cancelled.
suspend fun observeStateFlowCoroutine(owner: AccountFragment): Nothing {
    // Never returns normally; the shared StateCollector gets 8 and this fragment.
    owner.viewModel.stateFlow.collect(StateCollector(8, owner))
}
