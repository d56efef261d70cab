package app.request

import kotlinx.coroutines.flow.FlowCollector

// Flow start action: hands a TokenRequest for the given token to the view model
fun <T> SendTokenCoroutine(
    repository: ActionDispatcher,
    token: String
): suspend FlowCollector<T>.() -> Unit = {
    val request = TokenRequest(token)
    repository.emitAction(request)
}
