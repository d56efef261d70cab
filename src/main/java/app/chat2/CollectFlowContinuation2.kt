/*
 * Collects the history state flow, handing each emission to a newly built ResponseDispatcher.
 */
package app.chat2

import app.response.handlers.ResponseDispatcher

internal suspend fun HistoryFragment.collectState() {
    getHistoryViewModel().stateFlow.collect { items -> ResponseDispatcher(10, this@collectState).emit(items) }
}
