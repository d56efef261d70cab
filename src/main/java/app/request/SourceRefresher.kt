/*
 * Emits the start signal to the repository when refresh is called.
 */
package app.request

class SourceRefresher(private val source: ApiRepository) {

    suspend fun refresh() {
        source.emitAction(StartSignal.INSTANCE)
    }
}
