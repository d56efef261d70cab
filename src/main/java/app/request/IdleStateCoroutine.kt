/*
 * Launch block that only sets the uploader's load state to IDLE.
 */
package app.request

import kotlinx.coroutines.CoroutineScope

fun IdleStateCoroutine(uploader: ApiRepository): suspend CoroutineScope.() -> Unit = {
    uploader.updateLoadState(RetryPolicy.IDLE)
}
