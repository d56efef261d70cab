/*
 * Builds a flow from a DeleteUserRequest made with the repository and token, moves it onto the IO
 * dispatcher, and hands each response body to ChatStoreRemover in the caller's context.
 */
package app.request

import app.api.ApiServiceHolder
import app.api.DeleteUserRequest
import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * chatId reaches only the start action, and token reaches only the request.
 */
class RemoveChatCollector(private val repository: ApiServiceHolder, private val store: ActionDispatcher, private val token: String, private val chatId: String) {

    suspend fun invoke(scope: CoroutineScope) {
        // SendTokenCoroutine runs before the delete request; recoverFromRequestError handles request
        // and start failures, not ChatStoreRemover's.
        StudyEventSource<ResponseBody>(DeleteUserRequest(repository, token)).flowOn(Dispatchers.IO).onStart(SendTokenCoroutine(store, chatId)).catch { recoverFromRequestError(2, store, this, it) }.collect(ChatStoreRemover(store))
    }
}
