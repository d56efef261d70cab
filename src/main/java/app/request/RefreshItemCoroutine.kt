package app.request

suspend fun RefreshItemCoroutine(
    repository: LogonRepository,
    request: LoadRequest
) {
    // Throws ClassCastException unless the request is a RefreshItemRequest.
    repository.dispatch(LogonAction((request as RefreshItemRequest).logonType))
}
