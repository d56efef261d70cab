package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubjectLoadTask(private val fragment: AiHistoryFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: AiHistoryFragment, continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Suspends for as long as collection lasts, and every state goes to
        // SubjectResultCollector.
        fragment.chatViewModel.stateFlow.collect(SubjectResultCollector(fragment))
    }
}
