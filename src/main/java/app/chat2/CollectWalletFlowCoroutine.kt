package app.chat2

import app.response.handlers.ResponseDispatcher

private suspend inline fun PaymentFragment.CollectWalletFlowCoroutine() { 
    // Suspends while collecting, and each emitted state goes to the dispatcher with tag 15.
    getViewModel().stateFlow.collect(ResponseDispatcher(tag = 15, target = this))
}
