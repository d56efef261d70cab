package app.request

suspend fun RefreshItemCoroutine(
    repository: ActionDispatcher,
    request: ChatAction
) {
    // Throws ClassCastException unless the request is a ShowMainLoading.
    repository.emitAction(TokenRequest((request as ShowMainLoading).loadingText))
}
