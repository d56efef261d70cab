/*
 * Hands the chat action to the view model's pending channel; send may suspend until the channel
 * accepts it.
 */
package app.request

import kotlinx.coroutines.CoroutineScope

class FlowRelay(
    private val repository: StudyViewModel,
    private val request: ChatAction,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.pending.send(request)
    }
}
