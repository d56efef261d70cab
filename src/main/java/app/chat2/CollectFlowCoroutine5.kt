/*
 * Feeds each value of problemViewModel.stateFlow to a HomeStateCollector for this fragment.
 */
package app.chat2

suspend fun LearnSuggestFragment.collectFlowCoroutine5() {
    problemViewModel.stateFlow.collect(HomeStateCollector(this, 0))
}
