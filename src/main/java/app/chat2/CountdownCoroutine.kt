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
