/*
 * Runs a StartWorkerLambda for the agreement host each time its lifecycle reaches STARTED and
 * cancels it when the host drops below STARTED. repeatOnLifecycle keeps run suspended until the
 * host lifecycle is destroyed.
 */
package app.chat2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class WithLoadingTask(private val host: AgreementFragment) : suspend (CoroutineScope) -> Unit {
    constructor(host: AgreementFragment, continuation: Continuation<*>?) : this(host)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The worker lambda runs inside repeatOnLifecycle for this host.
        host.repeatOnLifecycle(Lifecycle.State.STARTED, StartWorkerLambda(host, null) as suspend CoroutineScope.() -> Unit)
    }
}
