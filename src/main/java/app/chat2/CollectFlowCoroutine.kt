/*
 * Feeds each state from the WechatQrFragment view model's flow to a tag-6 ResponseDispatcher
 * targeting the fragment. collect returns Nothing, so this ends only by throwing, such as on
 * cancellation.
 */
package app.chat2

import app.response.handlers.ResponseDispatcher

private suspend inline fun WechatQrFragment.CollectFlowCoroutine(): Nothing =
     WechatQrFragment.getViewModel(this).stateFlow.collect(ResponseDispatcher(tag = 6, target = this))

/** The coroutine body LaunchCoroutine launches: collects [owner]'s state through CollectFlowCoroutine. */
class WechatQrCollectCoroutine(private val owner: WechatQrFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: WechatQrFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.CollectFlowCoroutine()
    }
}
