package app.chat2

class CollectFlowCoroutine2(private val owner: CameraCropFragment) {

    suspend operator fun invoke() {
        // Suspends while eventFlow is collected, handing each event to handleMessageEvent.
        owner.getViewModel().eventFlow.collect { handleMessageEvent(it) }
    }
}

/** No event of this flow is handled by the camera tab in the tree, so events are dropped. */
private fun handleMessageEvent(event: Any?) {
}
