package app.chat2

private suspend fun LearnStatsFragment.collectStatus() {
    // Suspends while the effect flow emits; nothing after it runs meanwhile.
    viewModel.effectFlow().collect(StatusCollectors.STATS)
}
