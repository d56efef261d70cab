package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Started in CameraCropFragment.onCreateView: collects the view model's states with collector 1. */
class LoadServiceContinuation(private val owner: CameraCropFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: CameraCropFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        collectFlowCoroutine4(owner)
    }
}
