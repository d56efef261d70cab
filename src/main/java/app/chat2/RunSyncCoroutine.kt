package app.chat2

class RunSyncCoroutine(private val owner: AiChatFragment) {

    suspend operator fun invoke() {
        // Delegates entirely to loadNextPage(); nothing else happens in this coroutine.
        owner.loadNextPage()
    }
}
