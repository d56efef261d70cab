package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.collect.StateCollector

// Collects until the coroutine is cancelled.
suspend fun observeLoaderCoroutine(owner: LanguageSettingsFragment): Nothing {
    // Same StateCollector type as AccountFragment, here given 14 and this fragment.
    owner.viewModel.stateFlow.collect(StateCollector(14, owner))
}

class ObserveLoaderCoroutine(private val owner: LanguageSettingsFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observeLoaderCoroutine(owner)
    }
}
