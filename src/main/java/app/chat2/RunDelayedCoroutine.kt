package app.chat2

class RunDelayedCoroutine(private val owner: LearnStatsFragment) {

    suspend operator fun invoke() {
        // The Boolean result is discarded here, unlike the callers that check it.
        owner.showPhoneNumberInputIfNeeded(1)
    }
}
