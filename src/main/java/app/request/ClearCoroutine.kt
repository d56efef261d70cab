package app.request

suspend fun ClearCoroutine(
  repository: ActionDispatcher
) {
  // Only ends the loading state; no result event is sent.
  repository.emitAction(ToggleState.DISABLED)
}
