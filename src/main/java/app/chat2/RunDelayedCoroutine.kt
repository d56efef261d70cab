/*
 * Runs showPhoneNumberInputIfNeeded(1) and ignores its Boolean result; both invoke overloads end
 * in that same call.
 */
package app.chat2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RunDelayedCoroutine(private val owner: LearnStatsFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: LearnStatsFragment, continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        owner.showPhoneNumberInputIfNeeded(1)
    }
}
