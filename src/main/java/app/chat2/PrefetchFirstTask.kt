/*
 * Serves as a suspend lambda over a CoroutineScope. Invoking it runs LoadCoroutine for the
 * LoginFragment each time that fragment reaches STARTED, and cancels the run when the fragment
 * drops below STARTED.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class PrefetchFirstTask(private val holder: app.chat2.LoginFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The Continuation argument is ignored; only the holder is kept.
     */
    constructor(holder: app.chat2.LoginFragment, continuation: Continuation<*>?) : this(holder)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // Runs LoadCoroutine for this holder inside the holder's repeatOnLifecycle.
        holder.repeatOnLifecycle(Lifecycle.State.STARTED, LoadCoroutine(holder, null) as suspend CoroutineScope.() -> Unit)
    }
}
