package app.chat2

import app.response.handlers.ResponseDispatcher

private suspend fun SettingsFragment.observeState() {
    // Suspends while the flow emits, passing each state to ResponseDispatcher.
    settingsViewModel.value.flow.collect {
        ResponseDispatcher.dispatch(it, this@observeState)
    }
}
