package app.chat2

import app.response.handlers.ResponseDispatcher

class FlowCollectTask(private val fragment: ProductController) {
    /**
     * Suspends while collecting and returns only if the flow completes, so run it in its own
     * coroutine.
     */
    suspend fun collect(): Unit = fragment.getViewModel().stateFlow.collect(ResponseDispatcher(16, fragment))
}
