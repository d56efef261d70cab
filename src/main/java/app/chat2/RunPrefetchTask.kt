/*
 * Serves as a suspend lambda over a CoroutineScope. Invoking it runs LaunchCoroutine for the
 * WechatQrFragment each time that fragment reaches STARTED, and cancels the run when the fragment
 * drops below STARTED.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RunPrefetchTask(private val store: WechatQrFragment) : suspend (CoroutineScope) -> Unit {
    constructor(store: WechatQrFragment, continuation: Continuation<*>?) : this(store)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // Runs LaunchCoroutine for this fragment inside its repeatOnLifecycle.
        store.repeatOnLifecycle(Lifecycle.State.STARTED, LaunchCoroutine(store, null) as suspend CoroutineScope.() -> Unit)
    }
}
