package app.request

suspend fun ResetCoroutine(
    repository: LogonRepository
) {
    // Passes a null logon type, whereas RefreshItemCoroutine passes the request's type.
    val event = LogonAction(null)
    repository.dispatch(event)
}
