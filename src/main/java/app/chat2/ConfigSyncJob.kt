/*
 * Starts a ClickCoroutine bound to the poster fragment each time the fragment reaches STARTED and
 * cancels it below that state; run suspends until the lifecycle is destroyed.
 */
package app.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ConfigSyncJob(private val owner: PosterFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: PosterFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The cast throws if ClickCoroutine is not a suspend CoroutineScope block.
        @Suppress("UNCHECKED_CAST")
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, ClickCoroutine(owner, null) as suspend CoroutineScope.() -> Unit)
    }
}
