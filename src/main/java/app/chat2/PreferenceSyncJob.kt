/*
 * Starts a StartupLoader bound to the history fragment each time the fragment reaches STARTED and
 * cancels it below that state; run suspends until the lifecycle is destroyed.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PreferenceSyncJob(private val owner: AiHistoryFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: AiHistoryFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, StartupLoader(owner, null) as suspend CoroutineScope.() -> Unit)
    }
}
