/*
 * Collects the PaymentFragment view model's state flow into a tag-15 ResponseDispatcher targeting
 * the fragment, and exposes that collection as a launch block.
 */
package app.chat2

import app.response.handlers.ResponseDispatcher

private suspend inline fun PaymentFragment.CollectWalletFlowCoroutine() { 
    getViewModel().stateFlow.collect(ResponseDispatcher(tag = 15, target = this))
}

/** Launch block form of the tag-15 collector, as ObserveCoroutine starts it. */
class CollectWalletFlowCoroutine(private val owner: PaymentFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The continuation argument is dropped; only owner is kept.
     */
    constructor(owner: PaymentFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = owner.CollectWalletFlowCoroutine()
}
