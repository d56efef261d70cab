/*
 * Passes each state from the dispatcher's stateFlow to owner.onResponse.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ThrowAfterCollectCoroutine(private val owner: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(owner: ChatViewModel, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    /**
     * Collecting a StateFlow never returns normally, so this ends only through cancellation or a
     * thrown exception.
     */
    suspend operator fun invoke(): Nothing {
        owner.dispatcher.value.stateFlow.collect { owner.onResponse(it) }
    }
}
