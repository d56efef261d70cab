package app.chat2

class RunRefreshCoroutine(private val owner: AiChatFragment) {

    /**
     * Delegates entirely to loadOlderMessages(); nothing else happens in this coroutine.
     */
    suspend operator fun invoke() {
        owner.loadOlderMessages()
    }
}
