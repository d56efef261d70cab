package app.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class PageLaunchJob(private val owner: AiChatFragment) {
    suspend fun run() {
        // Hands the controller and a new StartJobsLambda bound to it to repeatOnLifecycle.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, StartJobsLambda(owner, null) as suspend CoroutineScope.() -> Unit)
    }
}
