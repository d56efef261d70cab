/*
 * Starts an ObserverLauncher bound to the verification fragment each time the fragment reaches
 * STARTED and cancels it below that state; run suspends until the lifecycle is destroyed.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RefreshDataJob(private val owner: VerificationCodeFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored entirely.
     */
    constructor(owner: VerificationCodeFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, ObserverLauncher(owner, null) as suspend CoroutineScope.() -> Unit)
    }
}
