/*
 * Suspends while collecting historyViewModel events into a HomeStateCollector for this fragment.
 */
package app.chat2

private suspend fun LearnSuggestFragment.collectEffects() {
    val baseViewModel = historyViewModel

    baseViewModel.eventFlow.collect(HomeStateCollector(this, 1))
}
