package app.request

suspend fun ClearCoroutine(
  repository: LogonRepository
) {
  // Only dispatches CanDoNextAfterLogon; no event is sent.
  repository.dispatch(CanDoNextAfterLogon)
}
