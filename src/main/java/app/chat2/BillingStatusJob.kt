/*
 * Feeds each state of the poster fragment's view model into a ResponseDispatcher built with 9 and
 * the fragment; invoke lets the job serve as a suspend CoroutineScope block.
 */
package app.chat2

import app.request.ActionDispatcher
import app.response.handlers.ResponseDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BillingStatusJob(private val owner: PosterFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored, so this matches building with the owner alone.
     */
    constructor(owner: PosterFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The cast throws ClassCastException if the view model value is not an ActionDispatcher.
        val flow = (owner.viewModel.value as ActionDispatcher).stateFlow
        val billingTrigger = ResponseDispatcher(9, owner)
        // The flow never completes; collection only ends through cancellation.
        flow.collect(billingTrigger)
    }
}
