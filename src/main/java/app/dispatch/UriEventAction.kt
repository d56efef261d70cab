/*
 * Suspend function object that holds a non-null uri with its input event and hands both to the
 * dispatcher's repository handleUriEvent when invoked.
 */
package app.dispatch

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

class UriEventAction(
    val dispatcher: ActionDispatcher,
    val uri: Uri,
    val inputEvent: InputEvent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dispatcher.actionRepository.handleUriEvent(uri, inputEvent)
    }

}
