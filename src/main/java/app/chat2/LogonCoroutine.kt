/*
 * Collects the login view model's state flow with LogonResultCollector2. This suspends until the
 * flow ends or the coroutine is cancelled. LogonCoroutine wraps the collection as a launch block
 * and ignores its scope.
 */
package app.chat2

suspend fun LoginFragment2.logon() {
    LoginFragment2.getViewModel(this).stateFlow.collect(LogonResultCollector2(this))
}

/** The coroutine body LaunchCoroutine2 launches: runs [logon] for [owner]. */
class LogonCoroutine(private val owner: LoginFragment2) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(owner: LoginFragment2, continuation: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        owner.logon()
    }
}
