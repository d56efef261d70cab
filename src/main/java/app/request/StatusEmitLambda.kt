/*
 * Dispatches on kind. Both invoke overloads build a fresh instance and call invokeSuspend. There,
 * kinds 0 and 1 emit RetryPolicy.second and then a ChunkFailEvent or an UploadImageErrorEvent with
 * the payload string. Other kinds pass a Ref's element to a suspend block.
 */
package app.request

import kotlin.jvm.internal.Ref
class StatusEmitLambda(private val target: Any?, private val payload: Any?, private val kind: Int) {
    // Kinds 0 and 1 report a failed request; any other kind runs the block on the state's scope.
    suspend fun invoke(receiver: Any?, value: Any?) {
        when (kind) {
            // The receiver is ignored, and the rebuilt block instance always gets kind 2.
            0, 1 -> invoke(value as Throwable?)
            else -> StatusEmitLambda(target as Ref.ObjectRef<*>, payload as suspend (Any?) -> Unit, 2).invokeSuspend()
        }
    }

    suspend fun invoke(it: Throwable?) {
        when (kind) {
            // The Throwable is dropped; only the payload string reaches the failure event.
            0 -> StatusEmitLambda(target as ApiRepository, payload as String, 0).invokeSuspend()
            else -> StatusEmitLambda(target as ApiRepository, payload as String, 1).invokeSuspend()
        }
    }

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                val repository = target as ApiRepository

                repository.emitAction(RetryPolicy.second)

                repository.emitEvent(ChunkFailEvent(2,payload as String))
            }
            1 -> {
                val repository = target as ApiRepository
                repository?.emitAction(RetryPolicy.second)
                repository.emitEvent(UploadImageErrorEvent(payload as String))
            }
            else -> {
                val block = payload as suspend (Any?) -> Unit
                block((target as Ref.ObjectRef<*>).element)
            }
        }
    }



}
