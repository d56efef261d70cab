package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.response.handlers.ResponseDispatcher

private suspend fun RefreshableListFragment.observeState() {
    // Suspends while the flow emits, passing each state to ResponseDispatcher.
    settingsViewModel.value.flow.collect {
        ResponseDispatcher.dispatch(it, this@observeState)
    }
}

class ObserveStateCoroutine(private val owner: RefreshableListFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.observeState()
    }
}
