/*
 * Collects the chat view model's event flow for as long as the calling coroutine runs. Each event
 * goes to a ResponseDispatcher built with code 5 and the fragment, and invoke ignores its scope.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.response.handlers.ResponseDispatcher

class PreloadFlowTask(private val viewModel: AiChatFragment) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: AiChatFragment, continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = preload()

    suspend fun preload(): Unit = viewModel.viewModel.eventFlow.collect(ResponseDispatcher(5, viewModel))
}
