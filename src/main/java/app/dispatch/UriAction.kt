/*
 * Suspend function object that passes its uri, which may be null, to the dispatcher's repository
 * when invoked.
 */
package app.dispatch

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

class UriAction(val dispatcher: ActionDispatcher, val uri: Uri?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dispatcher.actionRepository.handleUri(uri)
    }

}
