package app.chat2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RunProfileSyncCoroutine(private val owner: PaymentFragment) {

    suspend operator fun invoke() {
        // ObserveCoroutine runs inside repeatOnLifecycle with the same owner fragment.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, ObserveCoroutine(owner, null) as suspend CoroutineScope.() -> Unit)
    }
}
