package app.chat2

class ThrowAfterCollectCoroutine(private val owner: ChatViewModel) {

    /**
     * Returning Nothing holds because StateFlow collection never completes; only cancellation or
     * an exception ends it.
     */
    suspend operator fun invoke(): Nothing {
        owner.dispatcher.value.stateFlow.collect { owner.onResponse(it) }
    }
}
