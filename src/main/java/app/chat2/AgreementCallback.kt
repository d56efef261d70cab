package app.chat2

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Actions of AgreementFragment. Kind 1 (the next button, after the notice is accepted) sends the
 * account deletion request through requestAccountDeletion. Kind 0 only initialises lazyAction,
 * whose value nothing reads.
 */
class AgreementCallback(private val fragment: AgreementFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            fragment.lifecycleScope.launch { requestAccountDeletion(fragment) }
        }
    }
}
