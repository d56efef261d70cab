package app.chat2

private suspend fun LearnSuggestFragment.collectEffects() {
    val baseViewModel = historyViewModel.value

    // Suspends here for as long as effects arrive, so launch it separately.
    baseViewModel.effectFlow().collect(HomeStateCollector(this, 1))
}
