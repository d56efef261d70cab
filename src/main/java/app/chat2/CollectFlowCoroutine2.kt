package app.chat2

class CollectFlowCoroutine2(private val owner: CameraCropFragment) {

    suspend operator fun invoke() {
        // Suspends while eventFlow is collected, handing each event to handleMessageEvent.
        owner.getViewModel().eventFlow.collect { handleMessageEvent(it) }
    }
}
