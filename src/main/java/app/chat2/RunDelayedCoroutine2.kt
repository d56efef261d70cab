package app.chat2

suspend fun runDelayed(owner: VipController) {
    // Every step happens inside refreshAfterDelay; this wrapper adds nothing.
    owner.refreshAfterDelay()
}
