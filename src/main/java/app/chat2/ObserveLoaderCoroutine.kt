package app.chat2

import app.collect.StateCollector

// Collects until the coroutine is cancelled.
suspend fun observeLoaderCoroutine(owner: SettingsFragment): Nothing {
    // Same StateCollector type as AccountFragment, here given 14 and this fragment.
    owner.viewModel.stateFlow.collect(StateCollector(14, owner))
}
