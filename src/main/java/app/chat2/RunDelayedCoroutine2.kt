/*
 * Calls the fragment's refreshAfterDelay. RunDelayedCoroutine2 runs it as a launch block and
 * ignores its continuation argument.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun runDelayed(owner: BaseLegalFragment) {
    owner.refreshAfterDelay()
}

class RunDelayedCoroutine2(private val owner: BaseLegalFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runDelayed(owner)
    }
}
