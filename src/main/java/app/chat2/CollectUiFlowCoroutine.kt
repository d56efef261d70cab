package app.chat2

private suspend inline fun LearnStatsFragment.CollectUiFlowCoroutine() { 
    // States here go to ResponseHandler rather than a tagged ResponseDispatcher.
    viewModel.stateFlow.collect(ResponseHandler(this))
}

/** Launch block form of the ResponseHandler collector, as ReloadCoroutine starts it. */
class CollectUiFlowCoroutine(private val owner: LearnStatsFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: LearnStatsFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = owner.CollectUiFlowCoroutine()
}
