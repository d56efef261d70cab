/*
 * Serves as a suspend lambda over a CoroutineScope. Invoking it runs ReloadCoroutine for the
 * LearnStatsFragment each time that fragment reaches STARTED, and cancels the run when the
 * fragment drops below STARTED.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PrefetchSecondTask(private val holder: app.chat2.LearnStatsFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The Continuation argument is ignored; only the holder is kept.
     */
    constructor(holder: app.chat2.LearnStatsFragment, continuation: Continuation<*>?) : this(holder)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // Same as PrefetchFirstTask, with ReloadCoroutine and LearnStatsFragment.
        holder.repeatOnLifecycle(Lifecycle.State.STARTED, ReloadCoroutine(holder, null) as suspend CoroutineScope.() -> Unit)
    }
}
