package app.chat2

import app.response.handlers.ResponseDispatcher

/**
 * Suspends while collecting, and each emitted state goes to the dispatcher with tag 6.
 */
private suspend inline fun WechatQrFragment.CollectFlowCoroutine() = 
     WechatQrFragment.getViewModel(this).stateFlow.collect(ResponseDispatcher(tag = 6, target = this))
