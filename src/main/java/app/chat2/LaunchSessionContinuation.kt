package app.chat2

private suspend fun HistoryFragment.launchSession() {
    // Suspends until runCapture returns.
    runCapture(CaptureCoroutine(this))
}
