package app.chat2

import app.response.handlers.ResponseDispatcher

class PreloadFlowTask(private val viewModel: AiChatFragment) {
    /**
     * Every action from actionFlow goes to the dispatcher, in emission order.
     */
    suspend fun preload(): Unit = viewModel.viewModel.actionFlow.collect(ResponseDispatcher(5, viewModel))
}
