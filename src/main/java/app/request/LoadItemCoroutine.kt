package app.request

suspend fun LoadItemCoroutine(
    repository: LogonRepository,
    request: LoadRequest
) {
    // Throws ClassCastException unless the request is a LoadItemRequest.
    repository.send(ChatEvent((request as LoadItemRequest).logonType))
}
