/*
 * Collects the verification screen's view model state flow with LogonResultCollector; the cast
 * throws if the view model is not a StudyViewModel. LogonStateCollectCoroutine wraps this as a
 * launch block, ignoring the scope it receives.
 */
package app.chat2

suspend fun VerificationCodeFragment.collectLogonState() {
    (viewModel.value as app.request.StudyViewModel).stateFlow.collect(LogonResultCollector(this))
}

/** Launch block form of [collectLogonState], as ObserverLauncher starts it. */
class LogonStateCollectCoroutine(private val owner: VerificationCodeFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: VerificationCodeFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = owner.collectLogonState()
}
