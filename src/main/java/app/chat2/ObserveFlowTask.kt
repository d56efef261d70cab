package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Second collector that StartJobsLambda starts next to PreloadFlowTask. Nothing in the tree says
 * which flow it collected or what it did with the values, so it does nothing.
 */
class ObserveFlowTask(private val owner: AiChatFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: AiChatFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
