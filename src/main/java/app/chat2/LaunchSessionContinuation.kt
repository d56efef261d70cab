package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun HistoryFragment.launchSession() {
    // Suspends for as long as collectState collects.
    collectState()
}

/** Launch block form of [launchSession], as HistoryFragment starts it. */
class LaunchSessionContinuation(private val owner: HistoryFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: HistoryFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        owner.launchSession()
    }
}
