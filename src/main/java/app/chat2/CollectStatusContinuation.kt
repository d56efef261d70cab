package app.chat2

private suspend fun LearnStatsFragment.collectStatus() {
    // Suspends while the effect flow emits; nothing after it runs meanwhile.
    getViewModel().eventFlow.collect(StatusCollectors.STATS)
}

/** Effect collectors of the personal tab. Nothing in the tree says what STATS does with an effect, so it acts on none. */
object StatusCollectors {
    val STATS = kotlinx.coroutines.flow.FlowCollector<Any?> { }
}

/** Launch block form of collectStatus, as ReloadCoroutine starts it. */
class CollectStatusContinuation(private val owner: LearnStatsFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: LearnStatsFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = owner.collectStatus()
}
