package app.chat2

import app.response.handlers.ResponseDispatcher

/**
 * Suspends while collecting, and each emitted state goes to the dispatcher with tag 13.
 */
private suspend inline fun LoginFragment.CollectStateFlowCoroutine() = 
    viewModel.stateFlow.collect(ResponseDispatcher(tag = 13, owner = this))
