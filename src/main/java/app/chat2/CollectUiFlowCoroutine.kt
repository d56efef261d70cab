package app.chat2

private suspend inline fun LearnStatsFragment.CollectUiFlowCoroutine() { 
    // States here go to ResponseHandler rather than a tagged ResponseDispatcher.
    viewModel.stateFlow.collect(ResponseHandler(this))
}
