/*
 * Launch block that only sets the uploader's load state to LOADING.
 */
package app.request

import kotlinx.coroutines.CoroutineScope

fun ResetCoroutine3(uploader: ApiRepository): suspend CoroutineScope.() -> Unit = {
    uploader.updateLoadState(RetryPolicy.LOADING)
}
