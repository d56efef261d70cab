/*
 * Suspends while collecting historyViewModel state into a HomeStateCollector for this fragment.
 */
package app.chat2

private suspend fun LearnSuggestFragment.observeViewModel() {
    historyViewModel.stateFlow.collect(HomeStateCollector(this, 2))
}
