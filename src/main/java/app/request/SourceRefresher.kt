package app.request

class SourceRefresher(private val source: ChatActionHandler) {

    suspend fun refresh() {
        // Only sends StartSignal to the handler; nothing is fetched here.
        source.execute(StartSignal)
    }
}
