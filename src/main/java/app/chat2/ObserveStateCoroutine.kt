/*
 * Collects the fragment's StudyViewModel state flow, giving each emitted value to a
 * ResponseDispatcher built with 11 and the fragment.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.response.handlers.ResponseDispatcher
import app.request.StudyViewModel

private suspend fun RefreshableListFragment.observeState() {
    (`settingsViewModel$delegate`.value as StudyViewModel).stateFlow.collect(
        ResponseDispatcher(11, this@observeState)
    )
}

/**
 * Invoking it ignores the scope argument and the continuation and only suspends in the owner's
 * observeState collection.
 */
class ObserveStateCoroutine(private val owner: RefreshableListFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.observeState()
    }
}
