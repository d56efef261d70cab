/*
 * Collects the history fragment's chat view-model state flow and hands each value to a
 * SubjectResultCollector for that fragment, so history results reach the screen while the calling
 * coroutine runs.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.request.ActionBase

class SubjectLoadTask(private val fragment: AiHistoryFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: AiHistoryFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        (AiHistoryFragment.getChatViewModel(fragment).stateFlow as Flow<ActionBase>).collect(SubjectResultCollector(fragment))
    }
}
