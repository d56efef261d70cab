package app.chat2

import app.request.RequestDeleteUserRequest

suspend fun emitStringResCoroutine(owner: DeleteAccountFragment) {
    val viewModel = owner.viewModel
    val authToken = owner.createRequestMap().authToken()
    // The string resource is resolved here and sent along with the delete request.
    val text = owner.getString(2131820926)
    viewModel.dispatch(RequestDeleteUserRequest(authToken, text))
}
