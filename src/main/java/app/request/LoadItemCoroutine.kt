package app.request

suspend fun LoadItemCoroutine(
    repository: ActionDispatcher,
    request: ChatAction
) {
    // Throws ClassCastException unless the request is a CanDoNextAfterLogonRequest.
    repository.emitEvent(CanDoNextAfterLogon((request as CanDoNextAfterLogonRequest).logonType))
}
