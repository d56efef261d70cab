/*
 * Suspend function object whose invocation returns the dispatcher's action repository refresh
 * result.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope

class RefreshAction(val dispatcher: ActionDispatcher) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return dispatcher.actionRepository.refresh()
    }
}
