package app.chat2

import app.actions.ChatActions
import kotlinx.coroutines.flow.FlowCollector

private suspend fun countdown(seconds: Int, collector:FlowCollector<Int>) {
    // Counts down to 0 inclusive, so 3 emits 3, 2, 1, 0 over about four seconds.
    for(i in seconds downTo 0)
    {
        collector.emit(i)
        ChatActions.delay(1000)
    }
}

/** The countdown as a flow block: flow(CountdownCoroutine(seconds, null)) emits seconds down to 0. */
class CountdownCoroutine(private val seconds: Int, continuation: kotlin.coroutines.Continuation<*>?) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) = countdown(seconds, collector)
}
