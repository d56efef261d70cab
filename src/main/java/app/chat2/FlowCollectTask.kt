/*
 * Collects the controller's view-model state flow for as long as the calling coroutine runs. Each
 * value goes to a ResponseDispatcher built with code 16 and the controller, and invoke ignores its
 * scope.
 */
package app.chat2

import app.response.handlers.ResponseDispatcher

class FlowCollectTask(private val fragment: ProductController) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(fragment: ProductController, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect(): Unit = fragment.getViewModel().stateFlow.collect(ResponseDispatcher(16, fragment))
}
