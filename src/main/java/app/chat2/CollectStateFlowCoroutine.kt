/*
 * Collects the LoginFragment view model's state flow into a tag-13 ResponseDispatcher targeting
 * the fragment, and wraps that collection as a launch block.
 */
package app.chat2

import app.request.StudyViewModel
import app.response.handlers.ResponseDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reading viewModel.value and casting it to StudyViewModel throws ClassCastException if it holds
 * another type.
 */
private suspend inline fun LoginFragment.CollectStateFlowCoroutine(): Nothing =
    (viewModel.value as StudyViewModel).stateFlow.collect(ResponseDispatcher(tag = 13, target = this))

/** Launch block form of the collector above, as LoadCoroutine starts it. */
class CollectStateFlowCoroutine(private val owner: LoginFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: LoginFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        owner.CollectStateFlowCoroutine()
    }
}
