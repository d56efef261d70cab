package app.request

import app.api.ApiServiceHolder
import app.api.DeleteUserRequest
import app.flow.RequestSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class RemoveChatCollector(private val repository: ApiServiceHolder, private val store: ApiService, private val token: String, private val chatId: String) {

    suspend fun invoke(scope: CoroutineScope) {
        // RemoveChatStartAction runs before the delete request; ServiceErrorAction handles request
        // and start failures, not ChatStoreRemover's.
        RequestSource(DeleteUserRequest(repository, token)).flowOn(Dispatchers.IO).onStart(RemoveChatStartAction(store, chatId)).catch(ServiceErrorAction(store, 2)).collect(ChatStoreRemover(store))
    }
}
