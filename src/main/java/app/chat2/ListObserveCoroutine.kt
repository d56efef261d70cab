package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launch block of RefreshableListFragment.onBindingReady: starts the list's result collector
 * (tag 11, through showDialogCoroutine and StatsLoadingCoroutine).
 */
class ListObserveCoroutine(private val owner: RefreshableListFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: RefreshableListFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) = showDialogCoroutine(owner)
}
