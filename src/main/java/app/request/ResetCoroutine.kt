/*
 * Emits the single ResetState2 event through the dispatcher and nothing more.
 */
package app.request

suspend fun ResetCoroutine(
    repository: ActionDispatcher
) {
    val event = ResetState2.INSTANCE
    repository.emitEvent(event)
}
