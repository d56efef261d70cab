package app.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun showDialogCoroutine(owner: RefreshableListFragment) {
    // StatsLoadingCoroutine is started through repeatOnLifecycle with this same owner.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED, StatsLoadingCoroutine(owner, null) as suspend CoroutineScope.() -> Unit)
}
