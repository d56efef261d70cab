package app.chat2

class RunRefreshCoroutine(private val owner: AiChatFragment) {

    /**
     * Delegates entirely to loadPrevious(); nothing else happens in this coroutine.
     */
    suspend operator fun invoke() {
        owner.loadPrevious()
    }
}
