package app.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun ProductController.sync() {
    // The work runs through repeatOnLifecycle, tied to this fragment's lifecycle.
    repeatOnLifecycle(Lifecycle.State.STARTED, StartPipelineLambda(this, null) as suspend CoroutineScope.() -> Unit)
}
