package app.chat2

import app.request.StudyViewModel
import app.response.handlers.ResponseDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Collector of AgreementFragment, started by StartWorkerLambda: each state of its view model goes
 * to ResponseDispatcher tag 7. Suspends while collecting.
 */
class CollectFlowContinuation(private val owner: AgreementFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: AgreementFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) =
        (owner.viewModel.value as StudyViewModel).stateFlow.collect(ResponseDispatcher(7, owner))
}
