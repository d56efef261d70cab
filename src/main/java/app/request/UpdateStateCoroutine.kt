/*
 * Sends a ChunkStartEvent, emits RetryPolicy.first, then stores timestamp and name in the caller's
 * holders, so the caller can read them afterwards.
 */
package app.request

import kotlin.jvm.internal.Ref

suspend fun UpdateStateCoroutine(
    repository: ApiRepository,
    timestamp: Long,
    name: String,
    timeHolder: Ref.LongRef,
    nameHolder: Ref.ObjectRef<String>
) {
    repository.send(ChunkStartEvent(2, 1, timestamp, name))
    repository.emitAction(RetryPolicy.first)
    timeHolder.element = timestamp
    nameHolder.element = name
}
