package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.request.ActionDispatcher
import app.response.handlers.ResponseDispatcher

// Collects until the coroutine is cancelled.
suspend fun observeLoaderCoroutine(owner: LanguageSettingsFragment): Nothing {
    // Same ResponseDispatcher type as ImageInputFragment, here given 14 and this fragment.
    (owner.viewModel.value as ActionDispatcher).stateFlow.collect(ResponseDispatcher(14, owner))
}

class ObserveLoaderCoroutine(private val owner: LanguageSettingsFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeLoaderCoroutine(owner)
    }
}
